/*
 * Value object holding an upload URL, a body and compression and encryption flags, filled through
 * the nested Builder. Only url, body and encrypted have builder setters and public getters, so
 * contentType and compressed are copied by build but stay at their defaults, null and false.
 */
package app.report.upload;

public class UploadRequest {
    private boolean compressed;
    private String url;
    private String contentType;
    private byte[] body;
    private boolean encrypted;

    public boolean isEncrypted() {
        return encrypted;
    }

    public String getUrl()
	{
		return url;
	}

    public byte[] getBody()
	{
		return body;
	}

    public static class Builder {
        private boolean compressed;
        private String url;
        private String contentType;
        private byte[] body;
        private boolean encrypted;

        public Builder setBody(byte[] body) {
            this.body = body;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setEncrypted(boolean encrypted) {
            this.encrypted = encrypted;
            return this;
        }

        /**
         * Each call returns a new request; the body array reference is shared with the builder,
         * not cloned.
         */
        public UploadRequest build() {
            UploadRequest request = new UploadRequest();
            request.url = url;
            request.contentType = contentType;
            request.compressed = compressed;
            request.encrypted = encrypted;
            request.body = body;
            return request;
        }
    }
}
