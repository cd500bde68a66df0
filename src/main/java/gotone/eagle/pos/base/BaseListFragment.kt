/*
 * Base fragment for paged list screens with pull-to-refresh and load-more. initView looks up the
 * list and refresh views by fixed ids and routes the layout's refresh and load-more gestures to
 * refreshRequest and loadMoreRequest. Both set pageNo and then call the subclass's
 * refreshOrLoadMore. That method calls back with true when no more data follows, and the callback
 * closes the header or footer state. The first onResume starts the initial load unless
 * autoRequestData was turned off.
 */
package gotone.eagle.pos.base

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import gotone.eagle.pos.R
import gotone.eagle.pos.ui.vm.HttpViewModel

//列表基类，支持下拉刷新和上拉加载更多，子类实现 refreshOrLoadMore() 加载数据
abstract class BaseListFragment<T : ViewDataBinding> :
	BaseFragment<T>() {

	val httpViewModel: HttpViewModel by viewModels()

	lateinit var recyclerView: RecyclerView

	var pageNo = 1
	var pageSize = 10
		protected set

	lateinit var refreshLayout: SmartRefreshLayout

	//是否自动请求数据
	protected var autoRequestData = true

	//首次 onResume 时才自动请求数据
	private var lazyLoaded = false

	override fun initViewModelLoading() {
		httpViewModel.initBaseLoading(baseVmLoading)
	}

	override fun initView() {
		super.initView()
		// The binding's layout must contain views with the ids recycler_list_base and
		// refresh_layout_base.
		recyclerView = binding.root.findViewById(R.id.recycler_list_base)
		refreshLayout = binding.root.findViewById(R.id.refresh_layout_base)

		refreshLayout.also {
			//设置 Header 为经典样式
			it.setRefreshHeader(ClassicsHeader(this.requireActivity()))
			//设置 Footer 为经典样式
			it.setRefreshFooter(ClassicsFooter(this.requireActivity()))
			it.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
				override fun onRefresh(refreshLayout: RefreshLayout) {
					refreshRequest()
				}

				override fun onLoadMore(refreshLayout: RefreshLayout) {
					loadMoreRequest()
				}

			})
		}
	}

	/**
	 * 具体刷新或加载更多逻辑在子类实现
	 * 回调 true 无更多数据， false 还有数据
	 */
	abstract fun refreshOrLoadMore(
		isLoadMore: Boolean = false,
		noMoreDataCallBack: (isOk: Boolean) -> Unit)

	abstract fun setErrorText(msg: String)

	private fun loadMoreRequest() {
		// pageNo is raised before the request so the subclass reads the next page number, e.g.
		// after a refresh at 1 the first load-more asks for page 2.
		pageNo++
		refreshOrLoadMore(true) {
			if (it) {
				refreshLayout.finishLoadMoreWithNoMoreData()
			} else {
				refreshLayout.finishLoadMore()
			}
		}
	}

	fun refreshRequest(anim: Boolean = false) {
		pageNo = 1
		// With anim, only the scroll and the header animation happen here, and the layout's
		// onRefresh listener calls back into this method without anim to run the request.
		if (anim) {
			recyclerView.smoothScrollToPosition(0)
			refreshLayout.autoRefresh()
		} else {
			refreshOrLoadMore(false) {
				refreshLayout.finishRefresh()
				// Disables further load-more when the first page already reports nothing follows.
				if (it) refreshLayout.finishLoadMoreWithNoMoreData()
			}
		}
	}

	/**
	 * Each read inflates a new empty_view, and tapping it reloads from page 1.
	 */
	protected val errorView: View
		get() {
			val view = layoutInflater.inflate(R.layout.empty_view, recyclerView, false)
			view.setOnClickListener {
				refreshRequest()
			}
			return view
		}

	override fun onResume() {
		super.onResume()
		// lazyLoaded stays set for the life of this instance, so later resumes do not fetch again.
		if (lazyLoaded) return
		lazyLoaded = true
		if (autoRequestData) refreshRequest()
	}
}
