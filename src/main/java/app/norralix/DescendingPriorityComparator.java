/*
 * Orders ScanFileData entries by fileLastDate, newest first, for use with sortedWith.
 */
package app.norralix;

import app.scan.ScanFileData;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class DescendingPriorityComparator implements Comparator {
    public final int kind;

    public DescendingPriorityComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Every kind value takes the same comparison, so the constructor argument does not change
        // the order.
        switch (this.kind) {
            case 0:
                // Negating both dates reverses natural order. Dates 200 and 100 become -200 and
                // -100, so the entry dated 200 compares lower and sorts first.
                return ComparisonsKt.compareValues(-((ScanFileData) obj).fileLastDate, -((ScanFileData) obj2).fileLastDate);
            case 1:
                return ComparisonsKt.compareValues(-((ScanFileData) obj).fileLastDate, -((ScanFileData) obj2).fileLastDate);
            case 2:
                return ComparisonsKt.compareValues(-((ScanFileData) obj).fileLastDate, -((ScanFileData) obj2).fileLastDate);
            default:
                return ComparisonsKt.compareValues(-((ScanFileData) obj).fileLastDate, -((ScanFileData) obj2).fileLastDate);
        }
    }
}
