/*
 * Employee dialog callback that stores the chosen employee, or null, in mSelectEmployee.
 */
package gotone.eagle.pos.ui.card.recharge

import gotone.eagle.pos.database.EmployeeData

internal class RechargePayFragmentEmployeeDialogClosure2x2( private val fragment:RechargePayFragment):(EmployeeData?) -> Unit{
    override fun invoke(data: EmployeeData?) {
            fragment.mViewModel.mSelectEmployee.value = data
        }
}
