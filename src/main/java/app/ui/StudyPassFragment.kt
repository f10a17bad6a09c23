/*
 * Builds the study pass home screen: an image slider at the top and a paged list of stack entries
 * in a recycler inside a nested scroll view. On tablets the slider is a card pager; on other
 * devices it is an auto-cycling SliderView. onCreateView collects the required views into a
 * ProviderBinding. onViewCreated attaches the adapter, requests slider data, shows any stack list
 * cached on dashboardViewModel and asks for the first page. It also installs a scroll listener
 * that requests further pages of 15. Data returns through showSliderList and showStackList, with
 * this fragment passed as the callback. stackOffset, isEndReached and hasPlaceholder are shared by
 * the scroll listener and showStackList. Each page request adds a progress row, the next response
 * removes it, and an empty response stops paging.
 */
package app.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tornevo.core.activity.MainActivity
import com.tornevo.core.model.CourseCategoryItem
import com.tornevo.core.model.SliderModel
import com.tornevo.core.model.StudyPassDataModel
import com.smarteist.autoimageslider.SliderView
import com.starwebindia.shubhamclassesapp.R
import app.adapter.ImageSliderAdapter
import app.adapter.InstructorAdapter2
import app.adapter.SliderAdapter
import app.ui.binding.ProviderBinding
import app.ui.callback.CategoryCallback
import app.ui.callback.StudyPassCallback
import app.ui.callback.ToggleView
import app.ui2.AppUtils
import app.ui.binding.CardSliderBinding
import app.util.ViewFinder

class StudyPassFragment : BaseCourseFragment(), StudyPassCallback,
    CategoryCallback, ToggleView {

    lateinit var binding: ProviderBinding

    lateinit var teachersAdapter: InstructorAdapter2
    private val viewCache = mutableMapOf<Any, Any>()

    companion object {
        private const val INITIAL_PAGE = 0
    }

    /**
     * Offset of the last requested page, starting at 0 and growing by 15 per request;
     * showStackList treats 0 as a first page whose rows replace whatever is shown.
     */
    private var stackOffset = INITIAL_PAGE
    /**
     * Set when a response with no entries arrives after rows are already shown; no code here sets
     * it back to false, so paging stops for good.
     */
    private var isEndReached = false
    /**
     * True while a progress row, StudyPassDataModel(true), sits at the end of the adapter waiting
     * for a response; this keeps the count of such rows at one.
     */
    private var hasPlaceholder = false

    /**
     * Picks the slider by device type each time, so only the matching slider widget is visible and
     * gets an adapter.
     */
    override fun showSliderList(list: List<SliderModel>) {
        (binding.executorProvider as View).visibility = if (ViewFinder.isTablet()) View.GONE else View.VISIBLE
        (binding.databaseProvider as CardSliderBinding).root.visibility =
            if (ViewFinder.isTablet()) View.VISIBLE else View.GONE
        // With an empty list only the visibility changes, and any adapter set earlier stays in
        // place.
        if (!AppUtils.isEmpty(list)) {
            if (ViewFinder.isTablet()) {
                val adapterView = SliderAdapter(list)
                (binding.databaseProvider as CardSliderBinding).cardSliderViewPager.setAdapter(adapterView)
            } else {
                val adapterView = ImageSliderAdapter(activity, list, true)
                (binding.clientProvider as SliderView).sliderAdapter = adapterView
                (binding.clientProvider as SliderView).setIndicatorAnimation(com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType.WORM)
                (binding.clientProvider as SliderView).setSliderTransformAnimation(com.smarteist.autoimageslider.SliderAnimations.SIMPLETRANSFORMATION)
                (binding.clientProvider as SliderView).autoCycleDirection = 2
                (binding.clientProvider as SliderView).indicatorSelectedColor = Color.WHITE
                (binding.clientProvider as SliderView).indicatorUnselectedColor = Color.GRAY
                (binding.clientProvider as SliderView).scrollTimeInSec = 10 //set scroll delay in seconds :
                (binding.clientProvider as SliderView).f()

            }
        }
    }

    /**
     * Re-applies the slider setup from dashboardViewModel.sliderData instead of a passed list, so
     * no new fetch is needed. Unlike showSliderList, it passes false as the adapter's last
     * argument, toggles clientProvider instead of executorProvider, and takes its scroll delay
     * from ViewFinder.scrollTimeInSec().
     */
    override fun onToggle() {
        val list = dashboardViewModel.sliderData
        (binding.clientProvider as SliderView).visibility = if (ViewFinder.isTablet()) View.GONE else View.VISIBLE
        (binding.databaseProvider as CardSliderBinding).root.visibility =
            if (ViewFinder.isTablet()) View.VISIBLE else View.GONE
        if (!AppUtils.isEmpty(list)) {
            if (ViewFinder.isTablet()) {
                val adapterView = SliderAdapter(list)
                (binding.databaseProvider as CardSliderBinding).cardSliderViewPager.setAdapter(adapterView)
            } else {
                val adapterView = ImageSliderAdapter(activity, list, false)
                (binding.clientProvider as SliderView).sliderAdapter = adapterView
                (binding.clientProvider as SliderView).setIndicatorAnimation(com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType.WORM)
                (binding.clientProvider as SliderView).setSliderTransformAnimation(com.smarteist.autoimageslider.SliderAnimations.SIMPLETRANSFORMATION)
                (binding.clientProvider as SliderView).autoCycleDirection = 2
                (binding.clientProvider as SliderView).indicatorSelectedColor = Color.WHITE
                (binding.clientProvider as SliderView).indicatorUnselectedColor = Color.GRAY
                (binding.clientProvider as SliderView).scrollTimeInSec =
                    ViewFinder.scrollTimeInSec() //set scroll delay in seconds :
                (binding.clientProvider as SliderView).f()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_study_pass, null, false)
        // Holds the first required view that was not found. The nested checks run in the order
        // card_slider_layout, language_holder, nested_scroll, normal_slider, slider,
        // stacked_recycler, usernamemain, usernamemain1.
        val id: Int
        val cardSliderLayout: View? = ViewFinder.findChildViewById(view, R.id.card_slider_layout)
        if (cardSliderLayout != null) {
            val databaseProvider = CardSliderBinding.bind(cardSliderLayout)
            val languageHolder =
                ViewFinder.findChildViewById(view, R.id.language_holder) as RelativeLayout?
            if (languageHolder != null) {
                val loaderProvider =
                    ViewFinder.findChildViewById(view, R.id.nested_scroll) as NestedScrollView?
                if (loaderProvider != null) {
                    val executorProvider =
                        ViewFinder.findChildViewById(view, R.id.normal_slider) as FrameLayout?
                    if (executorProvider != null) {
                        val clientProvider =
                            ViewFinder.findChildViewById(view, R.id.slider) as SliderView?
                        if (clientProvider != null) {
                            val cacheProvider =
                                ViewFinder.findChildViewById(view, R.id.stacked_recycler) as RecyclerView?
                            if (cacheProvider != null) {
                                val mainThreadProvider =
                                    ViewFinder.findChildViewById(view, R.id.usernamemain) as TextView?
                                if (mainThreadProvider != null) {
                                    val coroutineProvider2 =
                                        ViewFinder.findChildViewById(view, R.id.usernamemain1) as TextView?
                                    if (coroutineProvider2 != null) {
                                        // The root is cast to LinearLayout, so a layout with any
                                        // other root type fails here with a ClassCastException.
                                        binding = ProviderBinding(
                                            view as LinearLayout,
                                            databaseProvider,
                                            languageHolder,
                                            loaderProvider,
                                            executorProvider,
                                            clientProvider,
                                            cacheProvider,
                                            mainThreadProvider,
                                            coroutineProvider2,
                                            3
                                        )
                                        return binding.root
                                    } else {
                                        id = R.id.usernamemain1
                                    }
                                } else {
                                    id = R.id.usernamemain
                                }
                            } else {
                                id = R.id.stacked_recycler
                            }
                        } else {
                            id = R.id.slider
                        }
                    } else {
                        id = R.id.normal_slider
                    }
                } else {
                    id = R.id.nested_scroll
                }
            } else {
                id = R.id.language_holder
            }
        } else {
            id = R.id.card_slider_layout
        }

        // Reached only when one of the lookups failed; the message carries the full resource name
        // of the first missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding.cacheProvider as RecyclerView).layoutManager = LinearLayoutManager(context)
        // The adapter must exist before the requests below, because their callbacks add rows to
        // it.
        teachersAdapter = InstructorAdapter2((requireActivity() as MainActivity), false)
        (binding.cacheProvider as RecyclerView).adapter = teachersAdapter

        dashboardViewModel.fetchStudyPassSlider(this, false)

        // Shows cached rows straight away, before the first page arrives. The cast needs the cache
        // to be an ArrayList. Because a cast does not copy, the same list object is passed on and
        // the entry removal in showStackList changes the cache as well.
        if (!AppUtils.isEmpty(dashboardViewModel.cachedStackList)) {
            showStackList(dashboardViewModel.cachedStackList as ArrayList<StudyPassDataModel>)
        }

        // Requests the page at stackOffset, which is 0 the first time; that response replaces the
        // cached rows shown above.
        dashboardViewModel.getStackList(this, stackOffset)

        val scrollListener =
            ViewTreeObserver.OnScrollChangedListener {
                // The last child of the scroll view; diff is zero only when its bottom is exactly
                // at the visible bottom edge.
                val view = (binding.loaderProvider as NestedScrollView).getChildAt((binding.loaderProvider as NestedScrollView).childCount - 1)
                val diff: Int =
                    view.bottom - ((binding.loaderProvider as NestedScrollView).height + (binding.loaderProvider as NestedScrollView).scrollY)

                // Each bottom-reached event can trigger at most one page request, and only while
                // isEndReached is false.
                if (diff == 0) {
                    // Paging starts once at least 15 rows are shown; a first page of fewer than 15
                    // never asks for more. consume() must return true as well, and because
                    // it is evaluated last it is only called once the other two conditions hold.
                    if (!isEndReached && teachersAdapter.itemCount >= 15 && dashboardViewModel.consume()) {
                        // Example: after a first page of 15 rows, the offset goes from 0 to 15 and
                        // the second page is requested; the next request uses 30.
                        stackOffset += 15
                        dashboardViewModel.getStackList(this, stackOffset)
                        // A later scroll event that arrives before the response may request
                        // another page, but it adds no second progress row.
                        if (!hasPlaceholder) {
                            hasPlaceholder = true
                            teachersAdapter.addItems(listOf(StudyPassDataModel(true)))
                        }
                    }
                }
            }

        (binding.loaderProvider as NestedScrollView).setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ -> scrollListener.onScrollChanged() })
    }

    /**
     * Handles both the cached list and each page response. An empty result while no rows are shown
     * only hides the recycler and leaves isEndReached unset.
     */
    override fun showStackList(stackList: ArrayList<StudyPassDataModel>) {
        if ((AppUtils.isEmpty(stackList) && teachersAdapter.itemCount == 0)) {
            (binding.cacheProvider as RecyclerView).visibility = View.GONE

        } else {
            // A response removes the last row only when a progress row was appended for a pending
            // load, so real entries are kept when no placeholder is present.
            if (hasPlaceholder && teachersAdapter.itemCount != 0) {
                hasPlaceholder = false
                // Removes the progress row at the old last index. Example: with 16 rows, index 15
                // is removed, itemCount becomes 15, and position 15 is then reported as removed.
                teachersAdapter.items.removeAt(teachersAdapter.itemCount - 1)
                teachersAdapter.notifyItemRemoved(teachersAdapter.itemCount)
            }

            if (!AppUtils.isEmpty(stackList)) {
                (binding.cacheProvider as RecyclerView).visibility = View.VISIBLE // show recycler now

                // A first-page response clears all rows, such as cached ones, before adding its
                // own; size is read before the clear because the range notification needs the old
                // count.
                if (stackOffset == INITIAL_PAGE) {
                    val size = teachersAdapter.itemCount
                    teachersAdapter.items.clear()
                    teachersAdapter.notifyItemRangeRemoved(0, size)
                }

                // drop the first entry that points back to this app's own API and has a picture
                val bannerUrl = "https://api.example/".removeSuffix("/")
                // Removes at most one matching entry and breaks right after removing it, so the
                // loop never advances its iterator after the list has changed. Because stackList
                // is the caller's list, the entry also disappears from the list that was passed
                // in.
                for (model in stackList) {
                    if (model.apiUrl == bannerUrl && model.picture.length > 0) {
                        stackList.remove(model)
                        break
                    }
                }

                // Rows from a first page replace the old ones; rows from later pages are added
                // after the existing ones.
                teachersAdapter.addItems(stackList)

            } else {
                // An empty page after rows exist ends paging; the progress row was already removed
                // above.
                isEndReached = true
            }
        }
    }

    override fun onCategoriesLoaded(stackCategories: List<CourseCategoryItem>) {
        // Categories are not used on this screen
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }
}
