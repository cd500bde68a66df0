/*
 * Runs a four-step card-opening flow. It starts with a login fragment and keeps the step indicator
 * in sync with currentStep as fragmentStepNext and fragmentStepBack are called. startAc checks a
 * permission and passes an optional member. Half a second after setup, that member is read back,
 * selected in the view model, and the flow jumps to card reading.
 */
package gotone.eagle.pos.ui.card.open

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.viewModels
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseActivity
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.database.MemberBean
import gotone.eagle.pos.databinding.ActivityOpenCardBinding
import gotone.eagle.pos.ui.vm.OpenCardViewModel
import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.ext.launchMain
import kotlinx.coroutines.delay

class OpenCardActivity : BaseActivity<ActivityOpenCardBinding>(), BaseFragment.OnBackToFirstListener {
    /**
     * Index into the step view's labels, from 0 to stepCount-1, changed only by the two step
     * methods.
     */
    private var currentStep = 0

    private val mViewModel: OpenCardViewModel by viewModels()

    override fun layoutId(): Int {
        return R.layout.activity_open_card
    }

    override fun initViewModelLoading() {
        super.initViewModelLoading()
        mViewModel.initBaseLoading(baseVmLoading)
    }

    companion object {
        fun startAc(ac: Context, member: MemberBean?) {
            // Without this permission the call returns silently and no screen opens.
            if (!UserApp.checkPermissions("mp_pos_menu_card_open")) {
                return
            }
            val intent = Intent(ac, OpenCardActivity::class.java)
            intent.putExtra("member", member)
            ac.startActivity(intent)
        }
    }

    override fun initData() {
        val fragment = OpenCardLoginFragment.newInstance()
        binding.include.commonTitle.text = "开卡"
        loadRootFragment(R.id.frame_open_card_root, fragment)
        binding.stepView.setSteps(arrayListOf("用户", "读卡", "选卡模板", "补充信息"))
        binding.stepView.go(currentStep, true)
        // When a member was passed in, skip the user step and go straight to card reading
        launchMain {
            delay(500)
            val memberBean =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.extras?.getSerializable("member", MemberBean::class.java)
                } else {
                    intent.extras?.getSerializable("member") as? MemberBean
                }

            memberBean?.let {
                mViewModel.selectMember(it)
                fragmentStepNext()
                fragment.start(OpenReadCardFragment.newInstance())
            }
        }
    }

    /**
     * Returning to the first fragment closes the whole activity.
     */
    override fun onBackToFirstFragment() {
        finish()
    }

    fun fragmentStepNext() {
        // On the last step (index 3), currentStep stays 3 and the view is marked done instead.
        if (currentStep < binding.stepView.stepCount - 1) {
            currentStep++
            binding.stepView.go(currentStep, true)
        } else {
            binding.stepView.done(true)
        }
    }

    fun fragmentStepBack() {
        if (currentStep > 0) {
            currentStep--
        }
        // Clears a done state set by fragmentStepNext before redrawing. At step 0 the index stays
        // 0.
        binding.stepView.done(false)
        binding.stepView.go(currentStep, true)
    }
}
