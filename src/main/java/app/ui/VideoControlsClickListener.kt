/*
 * Handles clicks on controls of the course purchase screen, with the behavior chosen by the action
 * code given at construction. Action 0 toggles the video player between full screen and its
 * portrait size, using fragment.videoPlaying as the toggle state and flipping it at the end of
 * each branch. Any other code makes the coupon layout visible. The listener changes the fragment's
 * views directly, so the fragment's binding, paymentsBinding and fullScreenButton must be set up
 * before a click arrives.
 */
package app.ui

import android.annotation.SuppressLint
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.listeners.PaymentActivity
import com.starwebindia.shubhamclassesapp.R

class VideoControlsClickListener(
    private val fragment: CoursePurchaseFragment,
    private val action: Int
) : View.OnClickListener {

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Toggles the player between full screen and portrait size
                if (fragment.videoPlaying) {
                    fragment.fullScreenButton.setImageDrawable(
                       ContextCompat.getDrawable(
                            fragment.requireActivity(),
                            R.drawable.exo_controls_fullscreen_enter
                        )
                    )

                    // The host is cast to PaymentActivity and asserted non-null, so a detached
                    // fragment or a different host type throws here.
                    if ((fragment.activity as PaymentActivity?)!!.supportActionBar != null) (fragment.activity as PaymentActivity?)!!.supportActionBar!!
                        .show()
                    fragment.requireActivity().window.decorView.setSystemUiVisibility(0)
                    fragment.requireActivity().setRequestedOrientation(-1)
                    fragment.binding.playerView.resizeMode = 0
                    val params = fragment.binding.playerView.getLayoutParams() as RelativeLayout.LayoutParams
                    params.width = -1
                    // The player view and its container both get the same dimension resource, so
                    // they shrink together.
                    params.height = fragment.getResources().getDimensionPixelSize(R.dimen.potrairtsize3)
                    fragment.binding.playerView.setLayoutParams(params)
                    fragment.binding.playerContainer.getLayoutParams().height =
                        fragment.getResources().getDimensionPixelSize(R.dimen.potrairtsize3)
                    // The container's height is changed on its existing params object rather than
                    // through setLayoutParams, so requestLayout is needed for the change to take
                    // effect.
                    fragment.binding.playerContainer.requestLayout()
                    fragment.videoPlaying = false
                } else {
                    fragment.fullScreenButton.setImageDrawable(
                        ContextCompat.getDrawable(
                            fragment.requireActivity(),
                            R.drawable.exo_icon_fullscreen_exit
                        )
                    )
                    // Hides the action bar, if there is one, so the player can take the whole
                    // screen.
                    if ((fragment.activity as PaymentActivity?)!!.supportActionBar != null) (fragment.activity as PaymentActivity?)!!.supportActionBar!!
                        .hide()
                    fragment.requireActivity().window.decorView.setSystemUiVisibility(4102)
                    fragment.requireActivity().setRequestedOrientation(6)
                    fragment.binding.playerView.resizeMode = 2
                    val params = fragment.binding.playerView.getLayoutParams() as RelativeLayout.LayoutParams
                    params.width = -1
                    params.height = -1
                    fragment.binding.playerView.setLayoutParams(params)
                    // The container is expanded along with the player view; without this, the
                    // container would keep its portrait height and clip the player.
                    fragment.binding.playerContainer.getLayoutParams().height = -1
                    fragment.binding.playerContainer.requestLayout()
                    fragment.videoPlaying = true
                }
            }

            else -> {
                // Any action other than 0 just reveals the coupon layout.
                fragment.paymentsBinding.couponLayout.visibility = View.VISIBLE
            }
        }
    }
}
