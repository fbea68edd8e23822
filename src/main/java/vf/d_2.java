package vf;

/**
 * Two attribute keys, one for upload progress listeners and one for download progress listeners,
 * each created once when the class loads.
 */
public abstract class d_2 {
    public static final io.ktor.util.AttributeKey a = new io.ktor.util.AttributeKey("UploadProgressListenerAttributeKey");
    public static final io.ktor.util.AttributeKey b = new io.ktor.util.AttributeKey("DownloadProgressListenerAttributeKey");
}
