/*
 * Orders chat messages by posting time. Each postedAt value is normalized by DateFormatter and
 * then parsed with the given date format.
 */
package app.ui2;

import com.tornevo.core.model.LiveChatModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

public final class LiveChatDateComparator implements Comparator {
    public final SimpleDateFormat dateFormat;

    @Override
    public final int compare(Object first, Object second) {
        SimpleDateFormat simpleDateFormat = this.dateFormat;
        LiveChatModel firstChat = (LiveChatModel) first;
        LiveChatModel secondChat = (LiveChatModel) second;
        // If either date fails to parse, the result stays -1, which puts the first argument before
        // the second. A null postedAt becomes the text null through String.valueOf.
        int result = -1;
        try {
            Date firstDate = simpleDateFormat.parse(DateFormatter.normalizeDate(String.valueOf(firstChat.getPostedAt())));
            Date secondDate = simpleDateFormat.parse(DateFormatter.normalizeDate(String.valueOf(secondChat.getPostedAt())));
            result = firstDate.compareTo(secondDate);
            return result;
        } catch (ParseException e) {
            e.printStackTrace();
            return result;
        }
    }

    public LiveChatDateComparator(SimpleDateFormat simpleDateFormat) {
        this.dateFormat = simpleDateFormat;
    }
}
