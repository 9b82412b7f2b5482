/*
 * Contract for producing a signature string from a request id and payload bytes.
 */
package app.report.upload;

public interface Signer {
    String sign(String requestId, byte[] payload);
}
