/*
 * Reads the CommonShapeButton attributes once in the constructor and sets as the background either
 * one GradientDrawable or a StateListDrawable of a pressed and a normal one.
 */
package com.galrovex.hwkj.weight

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.galrovex.hwkj.R

/**
 * A text button whose background is drawn from its csb_* attributes: shape, fill or start/end
 * gradient, stroke, corner radius (on the csb_cornerPosition corners only, when given) and, with
 * csb_activeEnable, csb_pressedColor while pressed. Text is centred unless android:gravity is set.
 */
class CommonShapeButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        // Only a gravity written on the XML tag itself counts here, since the raw attribute is
        // read rather than the resolved style.
        if (attrs?.getAttributeValue("http://schemas.android.com/apk/res/android", "gravity") == null) {
            gravity = Gravity.CENTER
        }
        val a = context.obtainStyledAttributes(attrs, R.styleable.CommonShapeButton)
        // With no csb attribute set, the view keeps its default background.
        if (a.indexCount > 0) {
            val radius = a.getDimension(R.styleable.CommonShapeButton_csb_cornerRadius, 0f)
            val corners = a.getInt(R.styleable.CommonShapeButton_csb_cornerPosition, 0)
            val startColor = a.getColor(R.styleable.CommonShapeButton_csb_startColor, 0)
            val endColor = a.getColor(R.styleable.CommonShapeButton_csb_endColor, 0)
            val fillColor = a.getColor(R.styleable.CommonShapeButton_csb_fillColor, 0)
            // Each call builds a fresh drawable from the same attributes, so the pressed and
            // normal shapes differ only in fill; when the start or end colour is nonzero the
            // gradient wins and the fill, and with it the pressed colour, is not used.
            fun shape(fill: Int) = GradientDrawable().apply {
                shape = a.getInt(R.styleable.CommonShapeButton_csb_shapeMode, GradientDrawable.RECTANGLE)
                if (startColor != 0 || endColor != 0) {
                    colors = intArrayOf(startColor, endColor)
                    orientation = if (a.getInt(R.styleable.CommonShapeButton_csb_orientation, 0) == 1)
                        GradientDrawable.Orientation.LEFT_RIGHT else GradientDrawable.Orientation.TOP_BOTTOM
                } else {
                    setColor(fill)
                }
                setStroke(
                    a.getDimensionPixelSize(R.styleable.CommonShapeButton_csb_strokeWidth, 0),
                    a.getColor(R.styleable.CommonShapeButton_csb_strokeColor, 0)
                )
                // For example, corners 3 (topLeft and topRight) with radius 8 gives radii
                // [8,8,8,8,0,0,0,0].
                if (corners == 0) {
                    cornerRadius = radius
                } else {
                    // topLeft 1, topRight 2, bottomRight 4, bottomLeft 8, each corner as an x,y pair
                    cornerRadii = FloatArray(8) { if (corners and (1 shl (it / 2)) != 0) radius else 0f }
                }
            }
            background = if (a.getBoolean(R.styleable.CommonShapeButton_csb_activeEnable, false)) {
                StateListDrawable().apply {
                    addState(
                        intArrayOf(android.R.attr.state_pressed),
                        shape(a.getColor(R.styleable.CommonShapeButton_csb_pressedColor, fillColor))
                    )
                    // The empty state set matches every state and StateListDrawable takes the
                    // first match, so it has to come after the pressed one.
                    addState(intArrayOf(), shape(fillColor))
                }
            } else {
                shape(fillColor)
            }
        }
        // Recycled only after every shape() call, since those still read from a.
        a.recycle()
    }
}
