/*
 * Opens TeacherDetailsActivity from the tapped view's context, passing the teacher's id and name
 * under the extras "teacher_id" and "title".
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.InstructorDataItem;

/**
 * A tap on a teacher card: the teacher's own screen with their courses.
 */
public final class AdapterItemClickListener implements View.OnClickListener {
    public final InstructorAdapter3 adapter;
    public final InstructorDataItem item;
    public final int mode;

    public AdapterItemClickListener(InstructorAdapter3 adapter, InstructorDataItem item, int mode) {
        this.adapter = adapter;
        this.item = item;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // A new intent is built on each tap, so the extras always come from the item bound to this
        // listener.
        Intent intent = new Intent(view.getContext(), TeacherDetailsActivity.class);
        intent.putExtra("teacher_id", item.getId());
        intent.putExtra("title", item.getName());
        view.getContext().startActivity(intent);
    }
}
