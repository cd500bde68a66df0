/*
 * Builds a no-argument callback around one card and the LossSelectCardFragment that owns it. When
 * called, it asks the fragment to run a password check. It then chooses a view-model request from
 * cardEditType and attaches what should happen on success.
 */
package gotone.eagle.pos.ui.card.loss

import gotone.eagle.pos.database.CardStatusEmu
import gotone.eagle.pos.database.PersonCard
import gotone.eagle.pos.ui.card.CardSuccessActivity

// After the password check, runs the card action selected by cardEditType
class LossSelectCardFragmentInitViewClosure1x1x1x2(private val fragment: LossSelectCardFragment, private val card: PersonCard) :
    () -> Unit {
    override fun invoke() {
        // The dispatch sits in the block given to checkPsw, so it runs only if checkPsw calls that
        // block. A cardEditType outside 0 to 4 matches no branch and sends nothing.
        fragment.checkPsw {
            when (fragment.cardEditType) {
                0 -> fragment.mViewModel.lossReplaceCard(
                    card.id,
                    1,
                    success = LossSelectCardFragmentInitViewClosure1x1x1x2x1x1(fragment)
                )
                // Types 0 and 4 both call lossReplaceCard, passing 1 and 2 respectively. Type 4
                // shows the same success dialog as the status changes for 2 and 3.
                4 -> fragment.mViewModel.lossReplaceCard(
                    card.id,
                    2,
                    success = {
                        fragment.freezeSuccessDialog()
                    }
                )
                2 -> fragment.mViewModel.editCardStatus(
                    card.id,
                    CardStatusEmu.FREEZE,
                    success = {
                        fragment.freezeSuccessDialog()
                    }
                )
                3 -> fragment.mViewModel.editCardStatus(
                    card.id,
                    CardStatusEmu.NORMAL,
                    success = {
                        fragment.freezeSuccessDialog()
                    }
                )
                // After the success screen is launched, the hosting activity is finished so this
                // flow is closed behind it.
                1 -> fragment.mViewModel.bindCard(
                    card.id,
                    2,
                    success = {
                        CardSuccessActivity.startAc(
                            fragment.requireContext(),
                            1,
                            card,
                            fragment.mViewModel.member
                        )
                        fragment.requireActivity().finish()
                    }
                )
            }
        }

    }
}
