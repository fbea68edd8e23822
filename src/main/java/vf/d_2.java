package vf;

public abstract class d_2 {
    /**
     * Separate keys keep the upload and download listeners apart.
     */
    public static final Kf.a_2 a = new Kf.a_2("UploadProgressListenerAttributeKey");
    public static final Kf.a_2 b = new Kf.a_2("DownloadProgressListenerAttributeKey");
}
