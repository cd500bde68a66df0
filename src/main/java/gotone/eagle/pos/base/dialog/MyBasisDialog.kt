/*
 * Common DialogFragment base that the data-bound dialogs extend.
 */
package gotone.eagle.pos.base.dialog

import androidx.fragment.app.DialogFragment

abstract class MyBasisDialog : DialogFragment()
