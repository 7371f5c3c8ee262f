/*
 * Turns a millisecond duration into a relative-time phrase, using the largest unit that fits at
 * least once and picking the singular or plural word.
 */
package nl.wellenix.android.xlfinder.app.library;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DbqTimeAgo {
    /**
     * Ordered from largest to smallest, with a month as 30 days and a year as 365; toDuration
     * relies on this order.
     */
    public static final List<Long> times = Arrays.asList(
            TimeUnit.DAYS.toMillis(365),
            TimeUnit.DAYS.toMillis(30),
            TimeUnit.DAYS.toMillis(1),
            TimeUnit.HOURS.toMillis(1),
            TimeUnit.MINUTES.toMillis(1),
            TimeUnit.SECONDS.toMillis(1) );
    /**
     * Index-aligned with times; the singular list is used when the count is exactly 1.
     */
    public static final List<String> timesShortString = Arrays.asList("jaar", "maand", "dag", "uur", "minuut", "seconde");
    public static final List<String> timesString = Arrays.asList("jaren", "maanden", "dagen", "uur", "minuten", "seconden");

    public static String toDuration(long duration) {
        StringBuffer res = new StringBuffer();
        for(int i=0;i< times.size(); i++) {
            Long current = times.get(i);
            // Integer division truncates: 5,400,000 ms (90 minutes) gives 0 for days and 1 for
            // hours, so the result is "1" with the singular hour word.
            long temp = duration/current;
            if(temp>0) {
                res.append(temp).append( " " ).append(temp == 1 ? timesShortString.get(i) : timesString.get(i)).append(" geleden");
                break;
            }
        }
        // Durations under one second, including zero and negative values, leave the buffer empty
        // and return the fixed fallback text.
        if("".equals(res.toString()))    return "Zojuist";
        else    return res.toString();
    }
}
