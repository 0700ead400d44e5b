// Stand-in for DivKit's div2 background model (not served; R8-renamed): the five background kinds
// (o1_2), their radial-gradient centres (z5_2) and radii, image filters, and the enums they use.
package k4

import Z3.Expr
import Z3.ExprList
import android.net.Uri

enum class AlignmentHorizontal { LEFT, CENTER, RIGHT, START, END }
enum class AlignmentVertical { TOP, CENTER, BOTTOM, BASELINE }
enum class ImageScale { FILL, NO_SCALE, FIT, STRETCH }
enum class SizeUnit { DP, SP, PX }
enum class RelativeRadius { NEAREST_CORNER, FARTHEST_CORNER, NEAREST_SIDE, FARTHEST_SIDE }

class LinearGradient(@JvmField val a: Expr<Long>, @JvmField val b: ExprList<Int>)
class FixedSize(@JvmField val a: Expr<SizeUnit>, @JvmField val b: Expr<Long>)
class RelativeValue<T>(@JvmField val a: Expr<T>)
class FixedRadius(@JvmField val a: Expr<SizeUnit>, @JvmField val b: Expr<Long>)
class RadialGradient(@JvmField val a: z5_2, @JvmField val b: z5_2, @JvmField val c: ExprList<Int>, @JvmField val d: RadialRadius?)
class Image(
    @JvmField val a: Expr<Double>,
    @JvmField val b: Expr<AlignmentHorizontal>,
    @JvmField val c: Expr<AlignmentVertical>,
    @JvmField val d: List<Filter>?,
    @JvmField val e: Expr<Uri>,
    @JvmField val f_2: Expr<Boolean>,
    @JvmField val g: Expr<ImageScale>,
)

class Insets(@JvmField val a: Expr<Long>, @JvmField val b: Expr<Long>, @JvmField val c: Expr<Long>, @JvmField val d: Expr<Long>)
class NinePatch(@JvmField val a: Expr<Uri>, @JvmField val b: Insets)

sealed class o1_2
class k1_2(@JvmField val b: LinearGradient) : o1_2()
class m1_2(@JvmField val b: RadialGradient) : o1_2()
class j1_2(@JvmField val b: Image) : o1_2()
class n1_2(@JvmField val b: RelativeValue<Long>) : o1_2()
class l1(@JvmField val b: NinePatch) : o1_2()

sealed class z5_2
class x5_2(@JvmField val b: FixedSize) : z5_2()
class y5_2(@JvmField val b: RelativeValue<Double>) : z5_2()

sealed class RadialRadius
class F5_2(@JvmField val b: FixedRadius) : RadialRadius()
class G5_2(@JvmField val b: RelativeValue<RelativeRadius>) : RadialRadius()

sealed class Filter
class M2_2(@JvmField val b: RelativeValue<Long>) : Filter()
class N2_2 : Filter()
