/*
 * Shows smart pens found over Bluetooth and lets the user bind one. The view model comes from the
 * activity, so binding state is shared with the activity's other fragments. After the Bluetooth
 * check succeeds, found devices stream into the adapter, skipping repeats by MAC address. Tapping
 * a row that can be bound opens a confirmation dialog, then asks the view model to bind the pen
 * and pops this fragment from its callback.
 */
package om.drabelia.paperpen

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.brasavia.common.user.tchuser.UserHelper
import com.brasavia.common.view.CommonEmptyView
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.view.dialog
import com.drabelia.paperpen.R
import com.drabelia.paperpen.data.BluetoothHelper
import com.drabelia.paperpen.databinding.FragmentPenSearchBinding
import com.drabelia.paperpen.viewmodel.PaperPenVM
import kotlinx.coroutines.launch

class PaperPenSearchFragment : BaseFragment(R.layout.fragment_pen_search), View.OnClickListener {

    private val binding: FragmentPenSearchBinding by FragmentViewBinding(FragmentPenSearchBinding::class.java, this)

    internal val paperPenVM: PaperPenVM by activityViewModels()

    internal val mAdapter = PenAdapter()


    override fun initView() {
        binding.rvDeviceList.adapter = mAdapter
        binding.clHeader.setListener(this)
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)?:return@setOnItemClickListener
            //仅可绑定的设备才弹框询问绑定
            if (item.canBind()) {
                dialog(message = "用户名${UserHelper.getRealname()}将与MAC:${item.bluetooth.address}设备进行绑定，确认绑定吗？") {
                    // pop() runs only inside the bindPen callback, so the screen stays open until
                    // the view model invokes it.
                    paperPenVM.bindPen(item.bluetooth) {
                        pop()
                    }
                }
            }
        }
        //空View
        mAdapter.setEmptyView(CommonEmptyView(requireContext(), "正在搜索智能笔..."))
        BluetoothHelper.checkBluetooth(_mActivity, {
            // Tied to the view lifecycle, so collection stops when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                BluetoothHelper.findBluetoothDevice().collect {
                    // Each emission is checked against every listed row; a pen seen twice with the
                    // same address adds only one row.
                    var existMac = mAdapter.data.any { sh -> sh.bluetooth.address == it.bluetooth.address }
                    if (!existMac) mAdapter.addData(it)
                }

            }
        }, {})
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.iv_back -> {
                _mActivity.onBackPressedSupport()
            }
        }
    }

}
