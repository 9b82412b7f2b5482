/*
 * Outcome of an upload as an integer code with an optional message or JSON payload; code zero
 * counts as success and any other code as failure.
 */
package app.report.upload;

import org.json.JSONObject;

public class UploadResult {

    private final int code;
    private String message;
    private JSONObject json;

    public UploadResult(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public UploadResult(int code, Throwable throwable) {
        this.code = code;
        // A null throwable leaves the message null.
        if (throwable != null) {
            this.message = throwable.getMessage();
        }
    }

    public UploadResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public UploadResult(int code, JSONObject json) {
        this.code = code;
        this.json = json;
    }
}
