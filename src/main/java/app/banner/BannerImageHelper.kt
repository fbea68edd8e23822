/*
 * Holds the built-in banner and profile image lists and the image steps used when a user picks a
 * picture. compressAndSaveImage decodes the picked Uri, turns it upright from its EXIF orientation
 * and writes a file into the cache directory, returning that file's Uri, or the input Uri if
 * anything throws. readUriBytes and getImageOrientation read a Uri's bytes or its shape, and
 * createTempImageUri makes an empty cache file behind a FileProvider Uri. findTemplateByPath maps
 * a stored path back to a default profile entry by its last segment. The only shared state is the
 * two public mutable lists.
 */
package app.banner

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import com.welnetix.R
import exif.ExifOrientationReader
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import kotlin.math.max

object BannerImageHelper {

    // 기본 배너 이미지 리스트
    val banners = arrayListOf(
        DefaultBannerDto("template-1", R.drawable.banner_tamplet_1),
        DefaultBannerDto("template-2", R.drawable.banner_tamplet_2),
        DefaultBannerDto("template-3", R.drawable.banner_tamplet_3),
        DefaultBannerDto("template-4", R.drawable.banner_tamplet_4),
        DefaultBannerDto("template-5", R.drawable.banner_tamplet_5),
        DefaultBannerDto("template-6", R.drawable.banner_tamplet_6),
        DefaultBannerDto("template-7", R.drawable.banner_tamplet_7),
        DefaultBannerDto("template-8", R.drawable.banner_tamplet_8),
        DefaultBannerDto("template-9", R.drawable.banner_tamplet_9),
        DefaultBannerDto("template-10", R.drawable.banner_tamplet_10),
        DefaultBannerDto("template-11", R.drawable.banner_tamplet_11),
    )

    // 기본 프로필 이미지 리스트
    val profileImages = arrayListOf(
        DefaultBannerDto("template-1", R.drawable.default_profile_image_1),
        DefaultBannerDto("template-2", R.drawable.default_profile_image_2),
        DefaultBannerDto("template-3", R.drawable.default_profile_image_3),
        DefaultBannerDto("template-4", R.drawable.default_profile_image_4),
        DefaultBannerDto("template-5", R.drawable.default_profile_image_5),
        DefaultBannerDto("template-6", R.drawable.default_profile_image_6),
        DefaultBannerDto("template-7", R.drawable.default_profile_image_7),
        DefaultBannerDto("template-8", R.drawable.default_profile_image_8),
        DefaultBannerDto("template-9", R.drawable.default_profile_image_9),
        DefaultBannerDto("template-10", R.drawable.default_profile_image_10),
    )

    /**
     * 🔥 핵심: 이미지를 압축해서 임시 저장
     * @return 원본 이미지 또는 압축된 이미지의 Uri
     */
    fun compressAndSaveImage(context: Context, originalUri: Uri): Uri {
        // Any exception in the steps below lands in the catch, so callers always get a Uri back,
        // falling back to originalUri.
        return try {
            val contentResolver = context.contentResolver

            // 1) 비트맵 디코딩
            var originalBitmap = BitmapFactory.decodeStream(contentResolver.openInputStream(originalUri))

            // 2) 🔥 EXIF 방향 정보 읽기
            val exifOrientation = contentResolver.openInputStream(originalUri)
                ?.let { inputStream -> ExifOrientationReader(inputStream) }
                ?.readOrientation()

            // 3) EXIF 방향에 따라 비트맵 회전
            originalBitmap = when (exifOrientation) {
                // Orientation 6, 3 and 8 rotate; any other value, or null when the stream can't be
                // opened, keeps the decoded bitmap as is.
                6 -> { // 90도 회전
                    rotateBitmap(originalBitmap, 90f)
                }
                3 -> { // 180도 회전
                    rotateBitmap(originalBitmap, 180f)
                }
                8 -> { // 270도 회전
                    rotateBitmap(originalBitmap, 270f)
                }
                else -> originalBitmap // 0도 또는 이미 정상 방향
            }

            // 3) 이미지 크기 정보 확인
            var imageSize = -1L
            // The size stays -1 if the query returns no cursor, has no SIZE column or has no rows;
            // use closes the cursor.
            val cursor = contentResolver.query(originalUri, arrayOf(OpenableColumns.SIZE), null, null, null)
            cursor?.use {
                val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
                if (sizeIndex != -1 && it.moveToFirst()) {
                    imageSize = it.getLong(sizeIndex)
                }
            }

            // 4) 이미지가 3MB 이하면 그대로 복사
            val compressedFile = File(context.cacheDir, "compressed_image${Date().time}.jpg")

            // The limit is 3,145,728 bytes: a 2,000,000-byte image is copied, a 5,000,000-byte one
            // is re-encoded, and an unknown size of -1 also takes the copy branch.
            if (imageSize <= 3 * 1024 * 1024) {
                // copyTo does not overwrite, so if a file with the same millisecond name already
                // exists it throws and the catch returns originalUri.
                File(originalUri.path ?: "").copyTo(compressedFile)
            } else {
                // 5) 압축 비율 조정
                val outputStream = ByteArrayOutputStream()
                // Quality 50 JPEG is applied to the rotated bitmap, so only this branch writes the
                // EXIF-corrected pixels.
                originalBitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream)
                val compressedByteArray = outputStream.toByteArray()
                FileOutputStream(compressedFile).use { it.write(compressedByteArray) }
            }

            Uri.fromFile(compressedFile)
        } catch (e: Exception) {
            e.printStackTrace()
            originalUri
        }
    }

    /**
     * 6) 큰 이미지도 안정적으로 읽을 수 있도록 Buffered I/O
     */
    fun readUriBytes(context: Context, uri: Uri): ByteArray? {
        // Returns null when the stream can't be opened or any read fails, never a partial array.
        return try {
            val input = context.contentResolver.openInputStream(uri)?.let { inStream ->
                if (inStream is BufferedInputStream) inStream else BufferedInputStream(inStream, 8 * 1024)
            } ?: return null

            // The initial capacity is max(8192, available()): available() of 20,000 gives 20,000,
            // of 0 gives 8,192; the buffer still grows as needed, and the loop copies 8 KiB chunks
            // until read returns -1.
            input.use { bis ->
                val bos = ByteArrayOutputStream(max(8 * 1024, bis.available()))
                val buf = ByteArray(8 * 1024)
                var n: Int
                while (bis.read(buf).also { n = it } != -1) {
                    bos.write(buf, 0, n)
                }
                bos.toByteArray()
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 7) 이미지 방향 가져오기 (가로/세로) -> MediaStore 사용
     */
    fun getImageOrientation(context: Context, uri: Uri?): String {
        // A square image, where width equals height, counts as horizontal, and any failure also
        // answers horizontal.
        return try {
            val bitmap = MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
            if (bitmap.width < bitmap.height) "vertical" else "horizontal"
        } catch (e: Exception) {
            e.printStackTrace()
            "horizontal"
        }
    }

    /**
     * 8) 임시 이미지 Uri 생성
     */
    fun createTempImageUri(context: Context): Uri {
        // mkdirs makes the images folder on first use and is harmless when it already exists.
        val imagesDir = File(context.cacheDir, "images").apply {
            mkdirs()
        }
        // createTempFile creates an empty file with a unique name in that folder.
        val imageFile = File.createTempFile("selected_image_", ".jpg", imagesDir)

        // getUriForFile throws unless a FileProvider with this authority covers the cache images
        // folder; nothing here catches it.
        return FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            imageFile
        )
    }

    /** Every default image, banners and profile images. */
    val allTemplates get() = banners + profileImages

    /** The selection that stands for the user's own uploaded image (no default matches it). */
    const val customItem = "custom"

    /**
     * 9) 이미지 경로를 분석해 기본 이미지 Template 매칭
     */
    fun findTemplateByPath(path: String?): DefaultBannerDto? {
        // Only profileImages are searched: a path like a/b/template-3 matches the
        // default_profile_image_3 entry, never a banner. Any exception, such as from a null path,
        // returns null.
        return try {
            val uri = Uri.parse(path)
            val pathSegments = uri.pathSegments
            // A path with no segments has nothing to match, so it returns null early.
            val lastSegment = pathSegments.lastOrNull() ?: return null

            // 기본 프로필 이미지 중에서 매칭
            profileImages.find { it.bannerName == lastSegment }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 10) 비트맵 회전 함수
     */
    private fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix().apply {
            postRotate(degrees)
        }
        // For 90 and 270 degrees the result has width and height swapped; filter true smooths the
        // resampling, and the source bitmap is left as it was.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
