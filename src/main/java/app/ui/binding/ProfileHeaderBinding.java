/*
 * Groups the header views of a profile area, namely a layout, a logo image and name and email
 * texts, each assigned once by the constructor.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ProfileHeaderBinding {
    public final RelativeLayout headerLayout;

    public final ImageView logoImage;

    public final TextView nameText;

    public final TextView emailText;

    /**
     * The fields are final, so the set of views is fixed for the life of the object.
     */
    public ProfileHeaderBinding(RelativeLayout headerLayout,
                ImageView logoImage,
                TextView nameText,
                TextView emailText) {
        this.headerLayout = headerLayout;
        this.logoImage = logoImage;
        this.nameText = nameText;
        this.emailText = emailText;
    }
}
