/*
 * A click listener driven by kind, with owner and item cast to the types that kind expects. Only
 * kind 5 is matched by its own case. Every other kind, 10 included, takes the image branch, so a
 * wrong owner or item type there throws ClassCastException on click.
 */
package com.amplifyframework.devmenu;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.FullImageViewActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseTestSeriesDataModel;

import app.adapter.CourseTestSeriesAdapter;
import app.ui.binding.JobsCategoryBinding;

/**
 * Row click listener; kind picks the row. 5: a test series of a course is chosen (the adapter's
 * listener opens it); 10: an image item of a course's contents opens full screen.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object item;
    public final int kind;

    public RetryClickListener(Object owner, Object item, int kind) {
        this.owner = owner;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 5: {
                CourseTestSeriesAdapter adapter = (CourseTestSeriesAdapter) owner;
                // When adapterListener is null, the click does nothing.
                if (adapter.adapterListener != null) {
                    adapter.adapterListener.onCourseSelected((CourseTestSeriesDataModel) item);
                }
                return;
            }
            case 10:
            default: {
                JobsCategoryBinding binding = (JobsCategoryBinding) owner;
                AllRecordModel image = (AllRecordModel) item;
                // The context is taken from the row's root view at click time and is not stored.
                Context context = binding.root.getContext();
                Intent intent = new Intent(context, FullImageViewActivity.class);
                intent.putExtra("image", image.getThumbnail());
                context.startActivity(intent);
            }
        }
    }
}
