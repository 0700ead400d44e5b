/*
 * Holds one path command letter with its numbers, using the command letters of SVG path data, and
 * replays an array of such segments onto an android.graphics.Path. appendNodesToPath walks the
 * segments in order and carries three pairs from one segment to the next: the current point, the
 * last control point and the start of the open subpath. Each letter becomes a Path move, line,
 * quadratic or cubic call, using the relative form for lowercase letters, and smooth curve letters
 * reflect the stored control point. Arc letters go through drawArc, which breaks the arc into
 * cubic curves.
 */
package app.graphics;

import android.graphics.Path;
import android.util.Log;

import com.google.android.gms.internal.play_billing.SkinFiles;

public final class PathSegment {
    /**
     * Numbers for the command, read in groups whose size depends on the letter, so one segment can
     * hold several repeats; for example, 14 numbers for an arc make two arcs.
     */
    public final float[] params;
    public char command;

    public PathSegment(char command, float[] params) {
        this.command = command;
        this.params = params;
    }

    // Approximates an elliptical arc from (x0, y0) to (x1, y1) with cubic Bezier segments.
    public static void drawArc(Path path, float x0, float y0, float x1, float y1, float rx, float ry, float rotation, boolean largeArcFlag, boolean sweepFlag) {
        // (x0, y0) is the start point and (x1, y1) the end point; rx and ry are the x and y radii
        // and rotation the x-axis rotation in degrees.
        double dRadians = Math.toRadians(rotation);
        double dCos = Math.cos(dRadians);
        double dSin = Math.sin(dRadians);
        double startX = x0;
        double startY = y0;
        double radiusX = rx;
        // Rotating the endpoints by -rotation and dividing by the radii turns the ellipse into a
        // unit circle, so the centre can be found with circle geometry.
        double startXPrime = (startY * dSin + startX * dCos) / radiusX;
        double radiusY = ry;
        double startYPrime = (startY * dCos + -x0 * dSin) / radiusY;
        double endY = y1;
        double endXPrime = (endY * dSin + x1 * dCos) / radiusX;
        double endYPrime = (endY * dCos + -x1 * dSin) / radiusY;
        // dx and dy form the chord between the two points, and midX and midY mark its midpoint,
        // all in unit-circle space.
        double dx = startXPrime - endXPrime;
        double dy = startYPrime - endYPrime;
        double midX = (startXPrime + endXPrime) / 2.0d;
        double midY = (startYPrime + endYPrime) / 2.0d;
        double distanceSquared = dy * dy + dx * dx;
        // Identical endpoints leave no arc to draw, so nothing is added to the path, not even a
        // line.
        if (distanceSquared == 0.0d) {
            Log.w("PathParser", " Points are coincident");
            return;
        }
        // For a unit circle the centre lies sqrt(1 - d²/4) from the chord's midpoint, and scaling
        // the chord (length d) by sqrt(1/d² - 1/4) gives exactly that distance; a negative value
        // means the chord is longer than the diameter 2.
        double discriminant = 1.0d / distanceSquared - 0.25d;
        if (discriminant < 0.0d) {
            Log.w("PathParser", "Points are too far apart " + distanceSquared);
            // Scaling both radii by d/1.99999 shrinks the chord in unit space to 1.99999, just
            // under the diameter, so the retry finds a real centre; for example, d² = 9 gives a
            // factor of about 1.500008.
            float fSqrt = (float) (Math.sqrt(distanceSquared) / 1.99999d);
            drawArc(path, x0, y0, x1, y1, rx * fSqrt, ry * fSqrt, rotation, largeArcFlag, sweepFlag);
            return;
        }
        double dSqrt = Math.sqrt(discriminant);
        double scaledDx = dx * dSqrt;
        double scaledDy = dSqrt * dy;
        double centerX;
        double centerY;
        // Of the two circles through both points, the flag pair picks the side of the chord: equal
        // flags step along (-dy, dx), differing flags along (dy, -dx), each scaled to the centre
        // distance.
        if (largeArcFlag == sweepFlag) {
            centerX = midX - scaledDy;
            centerY = midY + scaledDx;
        } else {
            centerX = midX + scaledDy;
            centerY = midY - scaledDx;
        }
        double startAngle = Math.atan2(startYPrime - centerY, startXPrime - centerX);
        // Both angles are measured at the centre in unit space, so the raw sweep lies strictly
        // between minus and plus a full turn.
        double sweepAngle = Math.atan2(endYPrime - centerY, endXPrime - centerX) - startAngle;
        // When the raw sweep's direction disagrees with sweepFlag (true meaning a positive sweep),
        // a full turn is added or taken off; for example, -π/2 with sweepFlag true becomes 3π/2.
        if (sweepFlag != sweepAngle >= 0.0d) {
            if (sweepAngle > 0.0d) {
                sweepAngle -= 6.283185307179586d;
            } else {
                sweepAngle += 6.283185307179586d;
            }
        }
        // Maps the centre back to user space: scale by the radii, then rotate by rotation.
        double scaledCenterX = centerX * radiusX;
        double scaledCenterY = centerY * radiusY;
        double rotatedCenterX = scaledCenterX * dCos - scaledCenterY * dSin;
        double rotatedCenterY = scaledCenterY * dCos + scaledCenterX * dSin;
        // Splits the sweep into pieces of at most π/4 radians; for example, a sweep of 3π/2 needs
        // 6 cubic segments.
        int iCeil = (int) Math.ceil(Math.abs(sweepAngle * 4.0d / Math.PI));
        double dCos1 = Math.cos(dRadians);
        double dSin1 = Math.sin(dRadians);
        double dCos2 = Math.cos(startAngle);
        double dSin2 = Math.sin(startAngle);
        double negRadiusX = -radiusX;
        double negRadiusXCos = negRadiusX * dCos1;
        double radiusYSin = radiusY * dSin1;
        // derivativeX and derivativeY are the derivative of the ellipse point with respect to the
        // angle, taken at the start angle; this tangent places the first control point.
        double derivativeX = negRadiusXCos * dSin2 - radiusYSin * dCos2;
        double negRadiusXSin = negRadiusX * dSin1;
        double radiusYCos = radiusY * dCos1;
        double derivativeY = dCos2 * radiusYCos + dSin2 * negRadiusXSin;
        double anglePerSegment = sweepAngle / iCeil;
        double angle = startAngle;
        // The first curve starts from the caller's start point rather than a recomputed ellipse
        // point, so it joins the current path position exactly.
        double pointX = startX;
        double pointY = startY;
        for (int i = 0; i < iCeil; i++) {
            double nextAngle = angle + anglePerSegment;
            double dSin3 = Math.sin(nextAngle);
            double dCos3 = Math.cos(nextAngle);
            double nextX = radiusX * dCos1 * dCos3 + rotatedCenterX - radiusYSin * dSin3;
            double nextY = radiusYCos * dSin3 + (radiusX * dSin1 * dCos3 + rotatedCenterY);
            double nextDerivativeX = negRadiusXCos * dSin3 - radiusYSin * dCos3;
            double nextDerivativeY = dCos3 * radiusYCos + dSin3 * negRadiusXSin;
            double delta = nextAngle - angle;
            double dTan = Math.tan(delta / 2.0d);
            // Control-point distance along the tangents for an arc of angle delta; for example,
            // delta = π/4 on a unit circle gives about 0.265.
            double alpha = (Math.sqrt(dTan * 3.0d * dTan + 4.0d) - 1.0d) * Math.sin(delta) / 3.0d;
            path.rLineTo(0.0f, 0.0f);
            // The control points sit alpha along the start tangent from the current point and
            // alpha back along the end tangent from the next point.
            path.cubicTo((float) (derivativeX * alpha + pointX), (float) (derivativeY * alpha + pointY), (float) (nextX - alpha * nextDerivativeX), (float) (nextY - alpha * nextDerivativeY), (float) nextX, (float) nextY);
            // The end point and its tangent carry over as the next piece's start.
            angle = nextAngle;
            derivativeY = nextDerivativeY;
            derivativeX = nextDerivativeX;
            pointX = nextX;
            pointY = nextY;
        }
    }

    public static void appendNodesToPath(PathSegment[] segments, Path path) {
        // Keeps the state between segments: indices 0-1 hold the current point, 2-3 the last
        // control point used for reflection, and 4-5 the start of the open subpath; all begin at
        // zero.
        float[] current = new float[6];
        // Starting at 'm' means a leading S, s, T or t finds no earlier curve and does not
        // reflect.
        char previousCommand = 'm';
        for (PathSegment pathSegment : segments) {
            char command = pathSegment.command;
            float currentX = current[0];
            float currentY = current[1];
            float ctrlPointX = current[2];
            float ctrlPointY = current[3];
            float segmentStartX = current[4];
            float segmentStartY = current[5];
            int step;
            // step is how many numbers one repeat of the letter consumes; 2 covers L, M, T and
            // their lowercase forms, Z after closing, and any unknown letter.
            switch (command) {
                case 'A':
                case 'a':
                    step = 7;
                    break;
                case 'C':
                case 'c':
                    step = 6;
                    break;
                case 'H':
                case 'V':
                case 'h':
                case 'v':
                    step = 1;
                    break;
                case 'Q':
                case 'S':
                case 'q':
                case 's':
                    step = 4;
                    break;
                case 'Z':
                case 'z':
                    // Closing returns the pen to the subpath start and moves there, and the
                    // current and control points are reset to that start.
                    path.close();
                    path.moveTo(segmentStartX, segmentStartY);
                    currentX = segmentStartX;
                    ctrlPointX = currentX;
                    currentY = segmentStartY;
                    ctrlPointY = currentY;
                    // fall through
                default:
                    step = 2;
                    break;
            }
            for (int i = 0; i < pathSegment.params.length; i += step) {
                float[] params = pathSegment.params;
                switch (command) {
                    case 'A':
                        // Absolute arcs take rx, ry, rotation, the large-arc flag, the sweep flag
                        // and then the end point; any nonzero number sets a flag.
                        drawArc(path, currentX, currentY, params[i + 5], params[i + 6], params[i], params[i + 1], params[i + 2], params[i + 3] != 0.0f, params[i + 4] != 0.0f);
                        currentX = params[i + 5];
                        currentY = params[i + 6];
                        ctrlPointY = currentY;
                        ctrlPointX = currentX;
                        break;
                    case 'C':
                        path.cubicTo(params[i], params[i + 1], params[i + 2], params[i + 3], params[i + 4], params[i + 5]);
                        currentX = params[i + 4];
                        currentY = params[i + 5];
                        // The second control point is kept so a following S can reflect it.
                        ctrlPointX = params[i + 2];
                        ctrlPointY = params[i + 3];
                        break;
                    case 'H':
                        path.lineTo(params[i], currentY);
                        currentX = params[i];
                        break;
                    case 'L':
                        path.lineTo(params[i], params[i + 1]);
                        currentX = params[i];
                        currentY = params[i + 1];
                        break;
                    case 'M':
                        currentX = params[i];
                        currentY = params[i + 1];
                        // Pairs after the first in an M are drawn as lines, as SVG treats them, so
                        // only the first pair starts a new subpath.
                        if (i > 0) {
                            path.lineTo(currentX, currentY);
                        } else {
                            path.moveTo(currentX, currentY);
                            segmentStartY = currentY;
                            segmentStartX = currentX;
                        }
                        break;
                    case 'Q':
                        path.quadTo(params[i], params[i + 1], params[i + 2], params[i + 3]);
                        ctrlPointX = params[i];
                        ctrlPointY = params[i + 1];
                        currentX = params[i + 2];
                        currentY = params[i + 3];
                        break;
                    case 'S':
                        // After a cubic, the first control point is the last control point
                        // mirrored through the current point; for example, current (10,10) and
                        // control (6,8) give (14,12). Otherwise the current point is used.
                        // currentX and currentY hold that control point until the end point
                        // overwrites them.
                        if (previousCommand == 'c' || previousCommand == 's' || previousCommand == 'C' || previousCommand == 'S') {
                            currentY = currentY * 2.0f - ctrlPointY;
                            currentX = currentX * 2.0f - ctrlPointX;
                        }
                        path.cubicTo(currentX, currentY, params[i], params[i + 1], params[i + 2], params[i + 3]);
                        ctrlPointX = params[i];
                        ctrlPointY = params[i + 1];
                        currentX = params[i + 2];
                        currentY = params[i + 3];
                        break;
                    case 'T':
                        // Without a preceding quadratic the control point is the current point,
                        // which makes the curve a straight segment.
                        if (previousCommand != 'q' && previousCommand != 't' && previousCommand != 'Q' && previousCommand != 'T') {
                            ctrlPointX = currentX;
                            ctrlPointY = currentY;
                        } else {
                            ctrlPointX = currentX * 2.0f - ctrlPointX;
                            ctrlPointY = currentY * 2.0f - ctrlPointY;
                        }
                        path.quadTo(ctrlPointX, ctrlPointY, params[i], params[i + 1]);
                        currentX = params[i];
                        currentY = params[i + 1];
                        break;
                    case 'V':
                        path.lineTo(currentX, params[i]);
                        currentY = params[i];
                        break;
                    case 'a':
                        // The relative end point is made absolute because drawArc works in
                        // absolute coordinates.
                        drawArc(path, currentX, currentY, params[i + 5] + currentX, params[i + 6] + currentY, params[i], params[i + 1], params[i + 2], params[i + 3] != 0.0f, params[i + 4] != 0.0f);
                        currentX += params[i + 5];
                        currentY += params[i + 6];
                        ctrlPointY = currentY;
                        ctrlPointX = currentX;
                        break;
                    case 'c':
                        path.rCubicTo(params[i], params[i + 1], params[i + 2], params[i + 3], params[i + 4], params[i + 5]);
                        // The control point is stored in absolute form using the current point
                        // before it advances, so these lines must come before the updates below.
                        ctrlPointX = currentX + params[i + 2];
                        ctrlPointY = currentY + params[i + 3];
                        currentX += params[i + 4];
                        currentY += params[i + 5];
                        break;
                    case 'h':
                        path.rLineTo(params[i], 0.0f);
                        currentX += params[i];
                        break;
                    case 'l':
                        path.rLineTo(params[i], params[i + 1]);
                        currentX += params[i];
                        currentY += params[i + 1];
                        break;
                    case 'm': {
                        float dx = params[i];
                        currentX += dx;
                        float dy = params[i + 1];
                        currentY += dy;
                        if (i > 0) {
                            path.rLineTo(dx, dy);
                        } else {
                            path.rMoveTo(dx, dy);
                            segmentStartY = currentY;
                            segmentStartX = currentX;
                        }
                        break;
                    }
                    case 'q':
                        path.rQuadTo(params[i], params[i + 1], params[i + 2], params[i + 3]);
                        ctrlPointX = currentX + params[i];
                        ctrlPointY = params[i + 1] + currentY;
                        currentX += params[i + 2];
                        currentY += params[i + 3];
                        break;
                    case 's': {
                        float reflectedY;
                        float reflectedX;
                        // Relative curves take control points as offsets from the current point,
                        // so the reflection is current minus last control; for example, current
                        // (10,10) and control (6,8) give (4,2).
                        if (previousCommand != 'c' && previousCommand != 's' && previousCommand != 'C' && previousCommand != 'S') {
                            reflectedY = 0.0f;
                            reflectedX = 0.0f;
                        } else {
                            reflectedY = currentY - ctrlPointY;
                            reflectedX = currentX - ctrlPointX;
                        }
                        path.rCubicTo(reflectedX, reflectedY, params[i], params[i + 1], params[i + 2], params[i + 3]);
                        ctrlPointX = currentX + params[i];
                        ctrlPointY = currentY + params[i + 1];
                        currentX += params[i + 2];
                        currentY += params[i + 3];
                        break;
                    }
                    case 't': {
                        float reflectedY;
                        float reflectedX;
                        if (previousCommand != 'q' && previousCommand != 't' && previousCommand != 'Q' && previousCommand != 'T') {
                            reflectedY = 0.0f;
                            reflectedX = 0.0f;
                        } else {
                            reflectedX = currentX - ctrlPointX;
                            reflectedY = currentY - ctrlPointY;
                        }
                        path.rQuadTo(reflectedX, reflectedY, params[i], params[i + 1]);
                        // The reflected point is saved in absolute form so a following t can
                        // reflect it again.
                        ctrlPointX = reflectedX + currentX;
                        ctrlPointY = reflectedY + currentY;
                        currentX += params[i];
                        currentY += params[i + 1];
                        break;
                    }
                    case 'v':
                        path.rLineTo(0.0f, params[i]);
                        currentY += params[i];
                        break;
                    default:
                        break;
                }
                // Updated on each repeat, so the second group of a repeated S reflects the first
                // group's control point.
                previousCommand = command;
            }
            // Writes the local state back so the next segment continues from here.
            current[0] = currentX;
            current[1] = currentY;
            current[2] = ctrlPointX;
            current[3] = ctrlPointY;
            current[4] = segmentStartX;
            current[5] = segmentStartY;
            // Also set for letters with no numbers, such as Z, where the inner loop never runs.
            previousCommand = pathSegment.command;
        }
    }

    public PathSegment(PathSegment pathSegment) {
        this.command = pathSegment.command;
        this.params = SkinFiles.firstFloats(pathSegment.params.length, pathSegment.params);
    }
}
