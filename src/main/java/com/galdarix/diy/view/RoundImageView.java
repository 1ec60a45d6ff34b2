/*
 * Draws its drawable as a circle or as a rectangle with rounded corners, optionally over a solid
 * border ring. Attributes or setters fill the shape fields, and onMeasure fixes a square viewSize
 * for the circle. onSizeChanged and the setters build the round-rect outlines through buildPaths
 * and buildRoundPath. Each onDraw rebuilds a BitmapShader through updateShader and toBitmap, whose
 * matrix scales and centres the bitmap to cover the shape, then fills the border shape and the
 * image shape over it. The shape fields go into a Bundle on save and are read back on restore.
 */
package com.galdarix.diy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.galdarix.diy.R;

/**
 * 圆形或圆角(矩形)图片控件
 */
public class RoundImageView extends AppCompatImageView {
    /**
     * Values for type. setType turns any other value into TYPE_CIRCLE, while a value read from XML
     * is kept as read.
     */
    public static final int TYPE_ROUND_RECT = 1;
    public static final int TYPE_CIRCLE = 0;
    /**
     * A pixel count, not dp: it seeds radius directly and is the pixel fallback of
     * getDimensionPixelSize.
     */
    private static final int DEFAULT_RADIUS = 10;
    /**
     * Bundle keys shared by onSaveInstanceState and onRestoreInstanceState; the superclass state
     * is nested under STATE_INSTANCE.
     */
    private static final String STATE_INSTANCE = "state_instance";
    private static final String STATE_TYPE = "state_type";
    private static final String STATE_BORDER_RADIUS = "state_border_radius";
    private static final String STATE_LTR = "STATE_LTR";
    private static final String STATE_RTR = "STATE_RTR";
    private static final String STATE_LBR = "STATE_LBR";
    private static final String STATE_RBR = "STATE_RBR";
    private static final String STATE_BORDER_WIDTH = "STATE_BORDER_WIDTH";
    private static final String STATE_BORDER_COLOR = "STATE_BORDER_COLOR";
    private static final String TAG = RoundImageView.class.getSimpleName();
    /**
     * Fills the image shape; updateShader installs a new BitmapShader on it before each draw.
     */
    private Paint imagePaint;
    /**
     * Fills the border shape; it stays null until a border width above zero is set from XML or
     * through setBorderWidth.
     */
    private Paint borderPaint;
    private BitmapShader bitmapShader;
    /**
     * Reused for every shader: setScale resets it and postTranslate then shifts it.
     */
    private Matrix shaderMatrix;
    /**
     * Image outline inset by borderWidth; built only by buildPaths and read only for
     * TYPE_ROUND_RECT.
     */
    private Path clipPath;
    /**
     * Outline of the whole view with corners widened by offsetByBorder; it is filled under
     * clipPath, so only a ring of borderWidth shows.
     */
    private Path borderPath;
    private RectF contentRect;
    //类型圆形、圆角矩形
    private int type = TYPE_ROUND_RECT;
    // 圆角半径、左上角、右上角、左下角、右下角
    private int radius = DEFAULT_RADIUS, leftTopRadius = 0, rightTopRadius = 0,
            leftBottomRadius = 0, rightBottomRadius = 0;
    // 边框宽度、颜色
    private int borderWidth, borderColor;
    // 是第一次测量
    private boolean firstMeasure = true;
    // 控件尺寸
    private int viewSize;
    // 图片半径
    private int imageRadius;


    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs, defStyleAttr, defStyleAttr);
    }

    /**
     * Limits a corner radius to 0..min(width, height)/2, halved in int arithmetic. In a 200x100
     * view 80 becomes 50 and -5 becomes 0; before layout, when both sizes are 0, every radius
     * becomes 0.
     */
    private float clampRadius(float radius) {
        float newRadius = radius;
        if (radius < 0)
            newRadius = 0;
        else
            newRadius = radius > Math.min(getWidth(), getHeight()) / 2 ? Math.min(getWidth(), getHeight()) / 2 : radius;
        return newRadius;
    }

    /**
     * 绘制路径
     *
     * @param l  左
     * @param t  顶
     * @param r  右
     * @param bm 底
     * @param lt 左上角弧度
     * @param rt 右上角弧度
     * @param lb 左下角弧度
     * @param rb 右下角弧度
     * @return 路径
     */
    private Path buildRoundPath(float l, float t, float r, float bm, float lt, float rt, float lb, float rb) {
        // Each corner is clamped on its own; if all four end up 0 they all take the radius field
        // as it is, without clamping. The outline is then traced counter-clockwise from the right
        // edge with relative moves, each corner being a quadratic curve whose control point is the
        // rectangle's corner.
        Path path = new Path();
        //校验弧度中非法的数据
        float leftTop = clampRadius(lt);
        float rightTop = clampRadius(rt);
        float leftBottom = clampRadius(lb);
        float rightBottom = clampRadius(rb);
        // 当圆角半径全为0时，设置为默认值
        if (leftTop == 0 && rightTop == 0 && leftBottom == 0 && rightBottom == 0)
            leftTop = rightTop = leftBottom = rightBottom = radius;
        //矩形宽度
        float width = r - l;
        //矩形高度
        float height = bm - t;
        //从右边、右上角圆弧的下端开始
        path.moveTo(r, t + rightTop);
        // Trace for l=0, t=0, r=100, bm=50 and all corners 10: start (100,10), curve to (90,0),
        // line to (10,0), curve to (0,10), line to (0,40), curve to (10,50), line to (90,50),
        // curve to (100,40), line back to (100,10). A zero corner skips its curve and the straight
        // lines run into the corner.
        if (rightTop > 0) path.rQuadTo(0, -rightTop, -rightTop, -rightTop);//右上角
        path.rLineTo(-width + leftTop + rightTop, 0); //顶部
        if (leftTop > 0) path.rQuadTo(-leftTop, 0, -leftTop, leftTop); //左上角
        path.rLineTo(0, height - leftTop - leftBottom); //左边
        if (leftBottom > 0) path.rQuadTo(0, leftBottom, leftBottom, leftBottom);//左下角
        path.rLineTo(width - leftBottom - rightBottom, 0); //底边
        if (rightBottom > 0) path.rQuadTo(rightBottom, 0, rightBottom, -rightBottom);//右下角
        path.rLineTo(0, -height + rightBottom + rightTop); //右边
        path.close(); //闭合路径
        return path;
    }

    /**
     * Wraps the drawable's bitmap in a clamped shader and sets a matrix that scales it to cover
     * the shape and centres its longer side. With no drawable it does nothing, so imagePaint keeps
     * its previous shader.
     */
    private void updateShader() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            Bitmap bitmap = toBitmap(drawable);
            bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            float scale = 1.0f, dx = 0, dy = 0;
            if (type == TYPE_CIRCLE) {
                float px = 1, py = 0, size; //size 为原始图片较短边的尺寸
                if (bitmap.getWidth() > bitmap.getHeight()) {
                    size = bitmap.getHeight();
                    px = 1f;
                    py = 0f;
                } else {
                    size = bitmap.getWidth();
                    px = 0f;
                    py = 1f;
                }
                // Circle: the shorter side is scaled to the inner diameter. Bitmap 400x200,
                // viewSize 120, borderWidth 10: size 200, scale 0.5, dx = (200-400)*0.5/2 = -50,
                // then dx = -40 and dy = 10, so the 200x100 scaled image is centred at 60 on both
                // axes.
                scale = 1.0f * (viewSize - borderWidth * 2) / size; //需要扣除边框的宽度抵消
                if (px > 0) dx = (size - bitmap.getWidth()) * scale / 2f;
                if (py > 0) dy = (size - bitmap.getHeight()) * scale / 2f;
                // The image circle starts inside the border, so shift by the border width.
                dx += borderWidth;
                dy += borderWidth;
            } else if (type == TYPE_ROUND_RECT) {
                //宽度占比高 : 高度占比低，居中，缩放
                if (bitmap.getWidth() * getHeight() > bitmap.getHeight() * getWidth()) {
                    // Round rect: centre-crop to the view size. A 400x200 bitmap in a 100x100 view
                    // is wider in ratio (400*100 > 200*100), so scale = 100/200 = 0.5 and dx =
                    // (100-200)/2 = -50, cutting 50 px from each side. The border width is not
                    // subtracted here.
                    scale = 1.0f * getHeight() / bitmap.getHeight();
                    dx = (getWidth() - bitmap.getWidth() * scale) / 2f;
                } else {
                    scale = 1.0f * getWidth() / bitmap.getWidth();
                    dy = (getHeight() - bitmap.getHeight() * scale) / 2f;
                }
            }
            // Scale comes first and the translation after it, so dx and dy are in view pixels and
            // are not scaled again.
            shaderMatrix.setScale(scale, scale);
            shaderMatrix.postTranslate(dx, dy);
            bitmapShader.setLocalMatrix(shaderMatrix);
            imagePaint.setShader(bitmapShader);
        }
    }

    /**
     * A BitmapDrawable yields its own bitmap; any other drawable is drawn once into a new
     * ARGB_8888 bitmap at its intrinsic size.
     */
    private Bitmap toBitmap(Drawable drawable) {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // Math.max(..., 1) keeps the size positive before layout, since Bitmap.createBitmap
            // rejects a zero width or height.
            int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(getWidth(), 1);
            int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(getHeight(), 1);
            // Intrinsic sizes of -1, as for colour drawables, fall back to the view size.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }
        return bitmap;
    }

    /**
     * Creates the image paint and the matrix and reads the XML attributes; without attrs the field
     * defaults stay.
     */
    private void initAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        shaderMatrix = new Matrix();
        //初始化图片画笔(启用抗锯齿、画圆形、圆角时都会用到)
        imagePaint = new Paint();
        imagePaint.setAntiAlias(true);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RoundImageView, defStyleAttr, defStyleRes);
            //依次读取属性
            radius = a.getDimensionPixelSize(R.styleable.RoundImageView_radius, DEFAULT_RADIUS);
            leftTopRadius = a.getDimensionPixelSize(R.styleable.RoundImageView_leftTopRadius, 0);
            rightTopRadius = a.getDimensionPixelSize(R.styleable.RoundImageView_rightTopRadius, 0);
            leftBottomRadius = a.getDimensionPixelSize(R.styleable.RoundImageView_leftBottomRadius, 0);
            rightBottomRadius = a.getDimensionPixelSize(R.styleable.RoundImageView_rightBottomRadius, 0);
            // A view from XML with no type attribute becomes a circle, while one built in code
            // keeps the field default TYPE_ROUND_RECT.
            type = a.getInt(R.styleable.RoundImageView_type, TYPE_CIRCLE);
            borderColor = a.getColor(R.styleable.RoundImageView_borderColor, Color.WHITE);
            borderWidth = a.getDimensionPixelSize(R.styleable.RoundImageView_borderWidth, 0);
            a.recycle();
        }
        // The border paint is created here when XML set a positive width. Turning the border on
        // later through setBorderWidth creates it there.
        if (borderWidth > 0) {
            borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setColor(borderColor);
        }
    }

    // 非零的圆角半径加上边框宽度
    private int offsetByBorder(int radius) {
        // Outer corner radius for borderPath, so the ring keeps its width around the curve: corner
        // 8 with border 4 gives 12. Zero stays zero, so all-zero corners still reach the radius
        // fallback in buildRoundPath.
        return radius == 0 ? 0 : radius + borderWidth;
    }

    public int dpToPx(int dp) {
        // The int cast truncates: 1 dp at density 1.5 gives 1 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            // The shader is rebuilt on every draw, so a new drawable or size is picked up without
            // further calls.
            updateShader();
            if (type == TYPE_ROUND_RECT) {
                if (borderWidth > 0) {
                    // The border shape is filled first and the image shape over it, so only the
                    // outer ring of the border stays visible.
                    canvas.drawPath(borderPath, borderPaint);
                }
                canvas.drawPath(clipPath, imagePaint);
            } else {
                // The view is measured square, so both circles share the centre (viewSize/2,
                // viewSize/2); the border circle fills the view and the image circle has radius
                // imageRadius.
                int centerPoint = (int) (viewSize / 2);
                if (borderWidth > 0) {
                    //绘制边框
                    canvas.drawCircle(centerPoint, centerPoint, centerPoint, borderPaint);
                }
                //绘制图片
                canvas.drawCircle(centerPoint, centerPoint, imageRadius, imagePaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //如果配置文件里已经指定了宽、高，测量的时候就直接使用
        int w = getLayoutParams().width;
        int h = getLayoutParams().height;
        // Both layout sizes must be positive pixel values; MATCH_PARENT (-1) and WRAP_CONTENT (-2)
        // go through the normal measure. A fixed size here bypasses the parent's measure spec.
        if (w > 0 && h > 0) {
            setMeasuredDimension(w, h);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        if (this.type == TYPE_CIRCLE && firstMeasure) {
            // viewSize and imageRadius are computed on the first measure only. Measured 200x150
            // with borderWidth 5 gives viewSize 150 and imageRadius 70, and the view becomes
            // 150x150.
            viewSize = Math.min(getMeasuredWidth(), getMeasuredHeight());
            imageRadius = viewSize / 2 - borderWidth;
            //非正方形校正
            setMeasuredDimension(viewSize, viewSize);
            firstMeasure = false;
        } else if (this.type == TYPE_CIRCLE) {
            // Later measures reuse the first viewSize, even if the parent offers a different size.
            setMeasuredDimension(viewSize, viewSize);
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            // Hands the superclass its own nested state before reading the shape fields back; a
            // missing key reads as 0.
            super.onRestoreInstanceState(((Bundle) state).getParcelable(STATE_INSTANCE));
            Bundle bundle = (Bundle) state;
            type = bundle.getInt(STATE_TYPE);
            radius = bundle.getInt(STATE_BORDER_RADIUS);
            leftTopRadius = bundle.getInt(STATE_LTR);
            rightTopRadius = bundle.getInt(STATE_RTR);
            leftBottomRadius = bundle.getInt(STATE_LBR);
            rightBottomRadius = bundle.getInt(STATE_RBR);
            borderWidth = bundle.getInt(STATE_BORDER_WIDTH);
            borderColor = bundle.getInt(STATE_BORDER_COLOR);
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // Nests the superclass state beside the shape fields under the keys onRestoreInstanceState
        // reads.
        bundle.putParcelable(STATE_INSTANCE, (super.onSaveInstanceState()));
        bundle.putInt(STATE_TYPE, type);
        bundle.putInt(STATE_BORDER_RADIUS, radius);
        bundle.putInt(STATE_LTR, leftTopRadius);
        bundle.putInt(STATE_RTR, rightTopRadius);
        bundle.putInt(STATE_LBR, leftBottomRadius);
        bundle.putInt(STATE_RBR, rightBottomRadius);
        bundle.putInt(STATE_BORDER_WIDTH, borderWidth);
        bundle.putInt(STATE_BORDER_COLOR, borderColor);
        return bundle;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (type == TYPE_ROUND_RECT) {
            // Paths are built only for the round-rect type here; setType and setBorderRadius also
            // rebuild them once the view has a size.
            buildPaths(w, h);
        }
    }

    /**
     * Builds both round-rect outlines for a w x h view from the current corner radii and
     * borderWidth; callers run it only for TYPE_ROUND_RECT.
     */
    private void buildPaths(int w, int h) {
        contentRect = new RectF(0, 0, w, h);
        // Inset by borderWidth on every side, so the border ring shows around the image.
        clipPath = buildRoundPath(borderWidth, borderWidth, w - borderWidth, h - borderWidth,
                leftTopRadius, rightTopRadius, leftBottomRadius, rightBottomRadius);
        borderPath = buildRoundPath(0, 0, w, h, offsetByBorder(leftTopRadius), offsetByBorder(rightTopRadius),
                offsetByBorder(leftBottomRadius), offsetByBorder(rightBottomRadius));
    }

    public void setBorderColor(@ColorInt int borderColor) {
        this.borderColor = borderColor;
        // If the border paint does not exist yet, the stored colour is applied when it is created.
        if (borderPaint != null) borderPaint.setColor(borderColor);
        invalidate();
    }

    public void setBorderRadius(int radius) {
        // The argument is in dp. The radius field only shapes corners when all four corner radii
        // are 0.
        int newRadius = dpToPx(radius);
        if (this.radius != newRadius) {
            this.radius = newRadius;
            // Paths are rebuilt only once the view has a width; before that onSizeChanged builds
            // them.
            if (type == TYPE_ROUND_RECT && getWidth() > 0) buildPaths(getWidth(), getHeight());
            invalidate();
        }
    }

    public void setBorderWidth(int width) {
        // Creates the border paint on the first positive width, using the stored colour. The new
        // width takes effect at the next buildPaths call and draw.
        this.borderWidth = width;
        if (width > 0 && borderPaint == null) {
            borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setColor(borderColor);
        }
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        // A null drawable is ignored, so the current image stays.
        if (drawable != null)
            super.setImageDrawable(drawable);
    }

    public void setType(int type) {
        if (this.type != type) {
            this.type = type;
            if (this.type != TYPE_ROUND_RECT && this.type != TYPE_CIRCLE) this.type = TYPE_CIRCLE;
            if (this.type == TYPE_ROUND_RECT && getWidth() > 0) buildPaths(getWidth(), getHeight());
            // A new layout is needed because the circle type forces a square measured size.
            requestLayout();
        }
    }
}
