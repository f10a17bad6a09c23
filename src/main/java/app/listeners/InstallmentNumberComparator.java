/*
 * Orders CourseInstallationModel items by comparing their getInsNo values through the static
 * method e.s; any other element type fails the cast with ClassCastException.
 */
package app.listeners;

import com.tornevo.core.model.CourseInstallationModel;

import java.util.Comparator;

public final class InstallmentNumberComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return com.paytm.pgsdk.e.s(((CourseInstallationModel)obj).getInsNo(), ((CourseInstallationModel)obj2)
            .getInsNo());
    }
}
