package app.remote.api

/**
 * shift picks the field names: 0 writes order and alternative_text, any other value writes
 * target_id and reason.
 */
class FormDataBuilder(private val index: Int, private val altText: String, private val shift: Int) : Function1<Bf.b_2, Unit> {
    override fun invoke(source: Bf.b_2): Unit {
        when(shift){
            0 -> {
                // The same index and altText values fill both field pairs; only the keys differ.
                Bf.b_2.b(source, Ff.r_2.c("order"), index)
                Bf.b_2.c(source, Ff.r_2.c("alternative_text"), altText)
            }
            else -> {
                Bf.b_2.b(source, "target_id", index)
                Bf.b_2.c(source, "reason", altText)
            }
        }
        return Unit
    }
}
