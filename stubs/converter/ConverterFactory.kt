// Stand-in for the invite library's Retrofit converter factory (the maker's separate library; not
// served): JSON bodies both ways, through Gson.
package converter

import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

object ConverterFactory {
    @JvmStatic
    fun create(): Converter.Factory = GsonConverterFactory.create()
}
