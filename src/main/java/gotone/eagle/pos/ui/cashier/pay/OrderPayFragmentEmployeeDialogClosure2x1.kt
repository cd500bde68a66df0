/*
 * Function object that writes the employee chosen in a dialog, null included, into the view
 * model's mSelectEmployee.
 */
package gotone.eagle.pos.ui.cashier.pay

import gotone.eagle.pos.database.EmployeeData

/**
 * 选择员工后写入 mViewModel.mSelectEmployee
 */
internal class OrderPayFragmentEmployeeDialogClosure2x1(
    private val fragment: OrderPayFragment,
) : (EmployeeData?) -> Unit {
    override fun invoke(data: EmployeeData?) {
        fragment.mViewModel.mSelectEmployee.value = data
    }

}
