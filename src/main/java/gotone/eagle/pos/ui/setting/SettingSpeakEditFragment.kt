/*
 * Lets the user edit the voice-broadcast template for one speak type, chosen by the "id" argument.
 * initData picks that type's field choices, loads the saved content and suffix from
 * SpeakHelper.speakStyleList, and builds the default template when nothing was saved.
 * initGunLayout then renders one toggle per field. Toggling edits mContent and refreshes the
 * content and preview texts. The save and preview buttons read that shared state: mContent and
 * mSpeakSupply are set up in initData before any click listener can fire.
 */
package gotone.eagle.pos.ui.setting

import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.database.SpeakEnu
import gotone.eagle.pos.database.SpeakTypeEnu
import gotone.eagle.pos.databinding.FragmentSettingSpeakEditBinding
import gotone.eagle.pos.util.SpeakHelper
import gotone.eagle.pos.util.bean.CommonData
import gotone.eagle.pos.util.ext.dp
import gotone.eagle.pos.util.ext.singleClick
import gotone.eagle.pos.view.item.ItemViewSpeakEdit

class SettingSpeakEditFragment : BaseFragment<FragmentSettingSpeakEditBinding>() {

    /**
     * Read from the "id" argument written by newInstance, and 0 when there are no arguments; it is
     * matched against SpeakTypeEnu ids and against speakStyleList entries.
     */
    val speakId by lazy { arguments?.getInt("id") ?: 0 }

    override fun layoutId() = R.layout.fragment_setting_speak_edit

    override fun initData() {
        super.initData()

        // Each branch returns the ordered field choices for its type, all starting as selected;
        // the else branch leaves the title untouched and has no 手机尾号 choice.
        val speakChoices = when (speakId) {
            SpeakTypeEnu.SPEAK_OIL.speakId -> {
                binding.include.commonTitle.text = "能源订单"
                arrayListOf(
                    CommonData().apply {
                        canUse = true
                        payTypeName = "手机尾号"
                    },
                    CommonData().apply {
                        canUse = true
                        payTypeName = "支付时间"
                    },
                    CommonData().apply {
                        canUse = true
                        payTypeName = "加注枪号"
                    },
                    CommonData().apply {
                        canUse = true
                        payTypeName = "能源商品"
                    },
                    CommonData().apply {
                        canUse = true
                        payTypeName = "消费场景"
                    },
                    CommonData().apply {
                        canUse = true
                        payTypeName = "支付方式"
                    },
                    CommonData().apply {
                        canUse = true
                        payTypeName = "消费金额"
                    },
                    CommonData().apply {
                        canUse = true
                        payTypeName = "优惠"
                    }
                )
            }
            SpeakTypeEnu.SPEAK_RECHARGE.speakId -> {
                binding.include.commonTitle.text = "储值卡充值"
                arrayListOf(
                    CommonData().apply {
                        canUse = true
                        payTypeName = "手机尾号"
                    },
                    CommonData().apply {
                        canUse = true
                        payTypeName = "支付时间"
                    },
                    CommonData().apply {
                        canUse = true
                        payTypeName = "卡类型"
                    },
                    CommonData().apply {
                        canUse = true
                        payTypeName = "支付方式"
                    },
                    CommonData().apply {
                        canUse = true
                        payTypeName = "实际到账金额"
                    },
                    CommonData().apply {
                        canUse = true
                        payTypeName = "充值金额"
                    },
                    CommonData().apply {
                        canUse = true
                        payTypeName = "赠送金额"
                    }
                )
            }
            SpeakTypeEnu.SPEAK_STORE.speakId -> {
                binding.include.commonTitle.text = "便利店"
                arrayListOf(
                    CommonData().apply {
                        canUse = true
                        payTypeName = "手机尾号"
                    },
                    CommonData().apply {
                        canUse = true
                        payTypeName = "支付时间"
                    },
                    CommonData().apply {
                        canUse = true
                        payTypeName = "商品数"
                    },
                    CommonData().apply {
                        canUse = true
                        payTypeName = "消费场景"
                    },
                    CommonData().apply {
                        canUse = true
                        payTypeName = "支付方式"
                    },
                    CommonData().apply {
                        canUse = true
                        payTypeName = "消费金额"
                    },
                    CommonData().apply {
                        canUse = true
                        payTypeName = "优惠"
                    }
                )
            }
            else -> {
                arrayListOf(
                    CommonData().apply {
                        canUse = true
                        payTypeName = "支付时间"
                    },
                    CommonData().apply {
                        canUse = true
                        payTypeName = "加注枪号"
                    },
                    CommonData().apply {
                        canUse = true
                        payTypeName = "能源商品"
                    },
                    CommonData().apply {
                        canUse = true
                        payTypeName = "消费场景"
                    },
                    CommonData().apply {
                        canUse = true
                        payTypeName = "支付方式"
                    },
                    CommonData().apply {
                        canUse = true
                        payTypeName = "消费金额"
                    },
                    CommonData().apply {
                        canUse = true
                        payTypeName = "优惠"
                    }
                )
            }
        }

        // Hands this fragment to the data-binding layout and applies it at once, so bound views
        // are current before the texts below are set; cleared again in onDestroyView.
        binding.ff = this
        binding.executePendingBindings()

        // Saves the displayed tvContent and tvSupply texts into the matching style entry. If no
        // entry has this speakId, nothing is updated, yet the list is still saved and the fragment
        // still pops.
        binding.btnSave.singleClick {
            SpeakHelper.speakStyleList.find {
                speakId == it.speakId
            }?.apply {
                speakSupply = binding.tvSupply.text.toString()
                speakContent = binding.tvContent.text.toString()
            }
            SpeakHelper.saveSpeakStyleList()
            pop()
        }

        binding.btnPreSpeak.singleClick {
            // Speaks the formatted current template followed by the current suffix value.
            SpeakHelper.speak(SpeakEnu.demoFormatSpeak(mContent) + " " + mSpeakSupply.value)
        }

        // Defaults used when no saved entry exists or its fields are null.
        var speakContent = ""
        var speakSupply = "交易成功"

        SpeakHelper.speakStyleList.find {
            speakId == it.speakId
        }?.apply {
            speakContent = this.speakContent ?: ""
            speakSupply = this.speakSupply ?: "交易成功"
        }

        // mSpeakSupply carries the suffix appended to every preview and spoken sample.
        mSpeakSupply.postValue(speakSupply)

        // With no saved content, the template is every choice's token in list order, e.g. for the
        // store type "[手机尾号][支付时间][商品数][消费场景][支付方式][消费金额][优惠]".
        if (speakContent.isEmpty()) {
            speakChoices.forEach {
                mContent += "[" + it.payTypeName + "]"
            }
        } else {
            mContent = speakContent
        }

        binding.tvContent.text = mContent
        binding.tvPreview.text = "预览：" + SpeakEnu.demoFormatSpeak(mContent) + "  " + mSpeakSupply.value

        // Saved content decides which toggles start selected, by substring match on the name. For
        // example, "[支付时间][优惠]" leaves only those two choices with canUse true.
        if (speakContent.isNotEmpty()) {
            speakChoices.forEach {
                it.canUse = speakContent.contains(it.payTypeName)
            }
        }

        initGunLayout(speakChoices)
    }

    /**
     * Working template made of "[name]" tokens, edited by the toggles and shown in tvContent and
     * the preview.
     */
    private var mContent: String = ""

    val mSpeakSupply = MutableLiveData<String>("")

    /**
     * Clears the container and adds one ItemViewSpeakEdit per choice, spaced 15dp apart
     * vertically. Each item is a third of the container's current width, e.g. 900px gives 300px
     * items.
     */
    private fun initGunLayout(bindGuns: List<CommonData>) {
        binding.recyclerLinear.apply {
            verticalSpacing = 15f.dp.toInt()
            removeAllViews()
            for (item in bindGuns) {
                val view = ItemViewSpeakEdit(requireActivity())
                val width = binding.recyclerLinear.width / 3
                view.layoutParams = FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                view.data = item
                // Flips the choice and reassigns data so the item redraws. Selecting appends the
                // token at the end and deselecting removes every copy, so "[A][B][C]" minus B
                // gives "[A][C]", and reselecting B gives "[A][C][B]".
                view.setOnClickListener {
                    //刷新选择
                    view.data.apply {
                        canUse = !canUse
                    }
                    view.data = item
                    if (item.canUse) {
                        mContent += "[" + item.payTypeName + "]"
                    } else {
                        mContent = mContent.replace("[" + item.payTypeName + "]", "")
                    }

                    binding.tvContent.text = mContent
                    binding.tvPreview.text = "预览：" + SpeakEnu.demoFormatSpeak(mContent) + "  " + mSpeakSupply.value
                }
                addView(view)
            }
        }
    }

    override fun onDestroyView() {
        // Detaches the fragment from the layout before the view is torn down.
        binding.ff = null
        binding.executePendingBindings()
        super.onDestroyView()
    }

    companion object {
        /**
         * Builds the fragment with the speak type id stored under "id", the key speakId reads.
         */
        fun newInstance(id: Int): SettingSpeakEditFragment {
            val fragment = SettingSpeakEditFragment()
            val bundle = Bundle()
            bundle.putInt("id", id)
            fragment.arguments = bundle
            return fragment
        }
    }
}
