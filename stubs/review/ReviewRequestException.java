// Stand-in for Play Core's ReviewException: carries the failure status.
package review;

import com.google.android.gms.common.api.Status;

public class ReviewRequestException extends Exception {
    public final Status status;

    public ReviewRequestException(Status status) {
        super(status.message);
        this.status = status;
    }
}
