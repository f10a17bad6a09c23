/*
 * Orders NavDrawerModel entries by getPosition() through ComparisonUtils.compareValues; any other
 * element type fails the cast.
 */
package app.billing;

import com.tornevo.core.model.NavDrawerModel;
import com.paytm.pgsdk.ComparisonUtils;

import java.util.Comparator;

public final class NavDrawerComparator<T> implements Comparator {
    @Override
    public final int compare(Object o, Object o1) {
        return ComparisonUtils.compareValues(((NavDrawerModel) o).getPosition(), ((NavDrawerModel) o1).getPosition());
    }
}
