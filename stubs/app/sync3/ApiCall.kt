// Stand-in: the Stream SDK's Call under the name the hide-channel action uses (app/sync3 holds its
// decompiled machinery, pending).
package app.sync3

typealias ApiCall<T> = io.getstream.result.call.Call<T>
