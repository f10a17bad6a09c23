/*
 * Loads more rows into the quiz title fragment's adapter once the user scrolls to the very bottom
 * of its card container. Rows are taken from the fragment's full recyclerList, at most 15 per
 * scroll event. The listener reads the fragment's binding, recyclerAdapter and recyclerList
 * directly, so all three must be initialised before it is registered.
 */
package app.ui

import android.view.ViewTreeObserver

class ScrollLoadListener(private val fragment: QuizTestTitleFragment) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        fragment.apply {
            val view =
                binding.cardImageContainer.getChildAt(binding.cardImageContainer.childCount - 1)
            // Zero only when the bottom of the last child lines up exactly with the bottom of the
            // visible area.
            val diff: Int =
                (view.bottom
                        - (binding.cardImageContainer.height + binding.cardImageContainer.scrollY)
                    )

            if (diff == 0) {
                // If itemCount is larger than recyclerList.size, subList throws; the exception is
                // caught and nothing is added.
                try {
                    if (recyclerAdapter.itemCount != recyclerList.size) {
                        // Example: with 30 rows shown and 50 in the list, rows 30 to 44 are added;
                        // with 40 in the list, rows 30 to 39 are added.
                        if (recyclerList.size > recyclerAdapter.itemCount + 15) {
                            recyclerAdapter.addItems(
                                recyclerList.subList(
                                    recyclerAdapter.itemCount,
                                    (recyclerAdapter.itemCount + 15)
                                )
                            )
                        } else {
                            recyclerAdapter.addItems(
                                recyclerList.subList(
                                    recyclerAdapter.itemCount,
                                    recyclerList.size
                                )
                            )
                        }
                    }
                } catch (_: Exception) {
                }
            }
        }
    }
}
