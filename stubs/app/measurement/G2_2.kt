// The Canhub cropper's chooser listener under its obfuscated name app.measurement.G2_2 (a
// shrinker-merged lambda): v = the CropImageActivity it reports to.
package app.measurement

class G2_2(@JvmField val v: Any?)
