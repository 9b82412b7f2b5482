// Stand-in for the archive password checker (not served by any registry): hands the work to zip4j.
package archive.password.core.check;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.io.inputstream.ZipInputStream;
import net.lingala.zip4j.model.FileHeader;

import java.io.IOException;

public class PasswordChecker {
    public static final int NOT_OPENED = 0;
    public static final int NOT_ENCRYPTED = 1;
    public static final int PASSWORD_RIGHT = 2;
    public static final int PASSWORD_WRONG = 3;
    private String path;
    private String password;

    public void init(String path, String password) {
        this.path = path;
        this.password = password;
    }

    /**
     * NOT_ENCRYPTED or PASSWORD_RIGHT when the archive opens with the password, PASSWORD_WRONG when
     * it does not, NOT_OPENED when the file is no archive zip4j can read.
     */
    public int check() {
        try (ZipFile zipFile = new ZipFile(path, password.toCharArray())) {
            if (!zipFile.isValidZipFile()) {
                return NOT_OPENED;
            }
            if (!zipFile.isEncrypted()) {
                return NOT_ENCRYPTED;
            }
            byte[] buffer = new byte[8192];
            for (FileHeader header : zipFile.getFileHeaders()) {
                if (header.isEncrypted() && !header.isDirectory()) {
                    try (ZipInputStream in = zipFile.getInputStream(header)) {
                        while (in.read(buffer) != -1) {
                            // reading to the end checks the entry against its checksum
                        }
                    }
                    break;
                }
            }
            return PASSWORD_RIGHT;
        } catch (ZipException e) {
            return e.getType() == ZipException.Type.WRONG_PASSWORD
                    || e.getType() == ZipException.Type.CHECKSUM_MISMATCH ? PASSWORD_WRONG : NOT_OPENED;
        } catch (IOException e) {
            return NOT_OPENED;
        }
    }
}
