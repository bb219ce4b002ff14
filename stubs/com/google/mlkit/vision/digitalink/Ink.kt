// Stand-in for ML Kit digital ink's Ink (com.google.mlkit:digital-ink-recognition), which no
// registry here serves: the strokes handed to a recognizer, built the way ML Kit builds them.
package com.google.mlkit.vision.digitalink

/** Handwriting as strokes of timed points. */
class Ink private constructor(val strokes: List<Stroke>) {

    class Builder {
        private val strokes = ArrayList<Stroke>()

        fun addStroke(stroke: Stroke): Builder = apply { strokes.add(stroke) }

        fun build(): Ink = Ink(strokes.toList())
    }

    /** One pen-down to pen-up line. */
    class Stroke private constructor(val points: List<Point>) {
        class Builder {
            private val points = ArrayList<Point>()

            fun addPoint(point: Point): Builder = apply { points.add(point) }

            fun build(): Stroke = Stroke(points.toList())
        }

        companion object {
            @JvmStatic
            fun builder(): Builder = Builder()
        }
    }

    /** A point of a stroke; t is its time in milliseconds. */
    class Point private constructor(val x: Float, val y: Float, val t: Long) {
        companion object {
            @JvmStatic
            fun create(x: Float, y: Float, t: Long): Point = Point(x, y, t)
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
