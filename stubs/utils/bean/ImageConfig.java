// Stand-in for ImageCompress's ImageConfig (not on Central): one picture to compress and its limits.
package utils.bean;

public class ImageConfig {

    public String filePath;
    public String outFilePath;
    /** Largest output size in pixels; the longer side is held to the larger limit. */
    public int compressWidth = 720;
    public int compressHeight = 1280;
    /** Target file size in KB, reached by lowering the JPEG quality. */
    public int compressSize = 200;

    public static ImageConfig getDefaultConfig(String filePath, String outFilePath) {
        ImageConfig config = new ImageConfig();
        config.filePath = filePath;
        config.outFilePath = outFilePath;
        return config;
    }
}
