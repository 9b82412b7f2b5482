// Stand-in for the com.kathline.library file picker (not served by any registry): how the file
// browser is set up. Only the folder changes what this browser shows; the check-box style, the
// length limit and the SAF choice are kept as given.
package com.kathline.library.content;

public class ZFileConfiguration {
    private int boxStyle;
    private String filePath;
    private int maxLength;
    private boolean useSAF;

    public void setBoxStyle(int boxStyle) {
        this.boxStyle = boxStyle;
    }

    /**
     * A folder path, or the key of an app's received-files folder.
     */
    public String getFilePath() {
        return filePath;
    }

    public static class Build {
        private final ZFileConfiguration configuration = new ZFileConfiguration();

        public Build boxStyle(int boxStyle) {
            configuration.boxStyle = boxStyle;
            return this;
        }

        public Build filePath(String filePath) {
            configuration.filePath = filePath;
            return this;
        }

        public Build maxLength(int maxLength) {
            configuration.maxLength = maxLength;
            return this;
        }

        public Build useSAF(boolean useSAF) {
            configuration.useSAF = useSAF;
            return this;
        }

        public ZFileConfiguration build() {
            return configuration;
        }
    }
}
