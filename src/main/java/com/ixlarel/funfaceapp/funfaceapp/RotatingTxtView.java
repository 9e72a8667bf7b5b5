package com.ixlarel.funfaceapp.funfaceapp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;

/**
 * Draws a text string inside a square box that can be translated, scaled about its center and
 * rotated. The transformed corners are kept for hit-testing.
 */
public class RotatingTxtView extends View
{
	static final int HIGHLIGHT_WIDTH = 10;
	static final int MAX_BORDER = 5;
	static final int MARKER_SIZE = 15;
	/**
	 * setScale only accepts values strictly greater than this, so both scale factors stay
	 * positive.
	 */
	static final float MIN_SCALE_VAL = 0.5f;
	//up to 3 points of contact will be tracked (for scale and rotate)
	private TouchPoint[] ptsOfContact = new TouchPoint[3];

	int txtsize = 10;
	String str = "hello";
	Rect rect;
	Paint p;
	private Paint painter;
	private	Paint txtpaint;
	private int left, top, right, bottom;
	private int wBmp, hBmp;
	private int border;
	private float sx, sy;//x and y scaling factors
	private float tx, ty;//x and y translation values 
	private float angleBmp;
	private float aspectRatio;
	private Rect  rectInvalidate;
	private PointF topLeft, topRight, botLeft, botRight;
	public boolean isPlayable;//draws a play icon over the text

	private String label;

	public Object extra;
	public boolean isHighQuality;
	public boolean isHighlighted;
	//whether the current instance is to be considered as a candidate for deletion
	public boolean isMarked;
	public boolean isLocked;

	//constructor
	public RotatingTxtView(Context context, String str1, float angle, int bmpSize,
			int border, boolean playable)
	{
		super(context);
		this.angleBmp = angle;
		this.str = str1;

		rect = new Rect();
		p = new Paint();

		txtpaint = new Paint(); 
		p.getTextBounds (str, 0, str.length() , rect);
		// Sets the shared static color to black for every view created. Later txtsetcolor calls on
		// any instance read that shared value.
		ImageEditorActivity.color = Color.BLACK;

		//set to a square
		this.wBmp = bmpSize;
		this.hBmp = bmpSize;

		// The border is clamped to MAX_BORDER; bmpSize sets both width and height.
		this.border = border > MAX_BORDER? MAX_BORDER : border;
		sx = 1.0f;
		sy = 1.0f;
		tx = 0.0f;
		ty = 0.0f;

		initCoordinates();

		ptsOfContact[0] = null;
		ptsOfContact[1] = null;
		rectInvalidate = new Rect();
		label = "";
		isHighQuality = false;
		isHighlighted = false;
		isMarked = false;
		isPlayable = playable;
		isLocked = false;

		// A single character skips measuring and always gets size 200. An empty string measures 0
		// wide, so the loop never runs and the size stays 10.
		if (str.length() !=1 )
		{ 	   		
			// Enter a loop that increments the font size until
			// the width of the string gets past the width that 
			// was initially provided. 
			while (rect.width() > 0 && rect.width() < wBmp) 
			{
				txtsize++;

				p.setTextSize( txtsize );
				p.getTextBounds (str, 0, str.length() , rect); 

			}
		}
		else
			txtsize = 200;

		txtpaint.setColor(ImageEditorActivity.color);		
		// set the text size to the final font size
		txtpaint.setTextSize(txtsize);

	}

	private void initCoordinates()
	{
		// getWidth() and getHeight() are 0 before layout, so in the constructor the box sits at
		// (tx, ty). onDraw recomputes this after layout: the top-left corner is the view center
		// plus the translation.
		left = (int)((getWidth()/2)+ tx);
		top = (int)((getHeight()/2)+ ty);
		right = left + wBmp;
		bottom = top + hBmp;
	}

	public PointF getCenterImage()
	{
		// Uses the unscaled box. Scale and rotation both pivot on this point, so it does not move
		// under either.
		int xc = (left+wBmp/2);
		int yc = (top+hBmp/2);
		return new PointF(xc,yc);
	}

	private void debugDraw(Canvas c)
	{
		// Requires an earlier onDraw, which creates painter and the corner points.
		painter.setColor(Color.LTGRAY);
		painter.setAlpha(150);
		c.drawRect(rectInvalidate, painter);
		painter.setColor(Color.RED);
		c.drawCircle(topLeft.x, topLeft.y, 15, painter);
		painter.setColor(Color.BLUE);
		c.drawCircle(topRight.x, topRight.y, 15, painter);
		painter.setColor(Color.GREEN);
		c.drawCircle(botRight.x, botRight.y, 15, painter);
		painter.setColor(Color.YELLOW);
		c.drawCircle(botLeft.x, botLeft.y, 15, painter);
	}

	//Android calls this method when it wants the Subclass of View
	//to redraw itself.
	protected void onDraw(Canvas c)
	{
		Stopwatch timerDraw = new Stopwatch();
		timerDraw.start();

		//create the paint and other required stuff 		
		painter = new Paint();

		initCoordinates();

		//set the pivot point
		int pivotX = (left + wBmp/2);
		int pivotY = (top + hBmp/2);

		//save the updated positional state of the corners of the bounding rectangle 
		transformROI(pivotX, pivotY);

		//use the updated corner points to determine the bounding rect for invalidation
		setAreaToInvalidate();

		// The save/restore pair keeps this scale and rotation from affecting later drawing on the
		// same canvas.
		c.save();
		//set the scaling factors for subsequent drawing calls
		c.scale(sx, sy, pivotX, pivotY);
		//set the rotation angle for subsequent drawing calls
		c.rotate(angleBmp, pivotX, pivotY);

		int ptrCount = getCountPointsOfContact();
		// The highlight appears only while at least one touch point is held on this view.
		if(ptrCount > 0)
		{
			//---use this object for drawing the highlight---
			painter.setFlags(Paint.ANTI_ALIAS_FLAG);
			painter.setAntiAlias(true); // set anti alias so it smooths out
			painter.setDither(true); // set dithering so that it won't be so
			// rough
			painter.setColor(Color.RED);
			painter.setStyle(Paint.Style.STROKE);
			painter.setStrokeJoin(Paint.Join.ROUND); // set the join to round you want
			painter.setStrokeCap(Paint.Cap.ROUND); // set the paint cap to round too
			painter.setAlpha(50);

			//{(left, top), (right, bottom)} + 10px in all directions
			RectF highlightRect = new RectF(left - border - HIGHLIGHT_WIDTH,
					top - border - HIGHLIGHT_WIDTH,
					right + border + HIGHLIGHT_WIDTH,
					bottom + border + HIGHLIGHT_WIDTH);
			c.drawRoundRect(highlightRect, 15, 15, painter);//draw the red highlighted border

		}

		//set paint to transparent
		painter.setColor(Color.TRANSPARENT);

		//rect to represent a border around the text area
		Rect whiteBorder = new Rect(left - border, top - border, right + border,
				bottom + border);
		c.drawRect(whiteBorder, painter);


		//keep the color transparent for the cross lines
		painter.setColor(Color.TRANSPARENT);
		painter.setStrokeWidth(10);
		int offset = wBmp / 5;
		//Draw cross lines :  one from top-left to bottom-right
		c.drawLine(whiteBorder.left + offset, whiteBorder.top + offset,
				whiteBorder.right - offset, whiteBorder.bottom - offset,
				painter);

		//another from top-right to bottom-left
		c.drawLine(whiteBorder.right - offset, 
				whiteBorder.top + offset,
				whiteBorder.left + offset,
				whiteBorder.bottom - offset,
				painter);


		// Draw the text on canvas
		
		Rect paintedArea = new Rect(left, top, right, bottom);
		painter.setAlpha(255);

		//longer strings are drawn at the vertical center, short ones at the bottom
		if (str.length() > 2)
			c.drawText(str, paintedArea.left, paintedArea.exactCenterY(),
					txtpaint);
		else
			c.drawText(str, paintedArea.left, paintedArea.bottom, txtpaint );

		//play icon
		if (isPlayable)
		{
			painter.setColor(Color.WHITE);
			painter.setAlpha(200);
			painter.setStyle(Paint.Style.STROKE);
			painter.setStrokeWidth(5);
			// Icon sizes follow wBmp. For wBmp 240, the circle radius is 40 and the triangle is 40
			// tall, spanning 10 left to 20 right of center.
			c.drawCircle(pivotX, pivotY, wBmp / 6, painter);
			painter.setStyle(Paint.Style.FILL);

			//right-pointing triangle
			Path triangle = new Path();
			triangle.moveTo(pivotX - (wBmp / 24), pivotY - (wBmp / 12));
			triangle.lineTo(pivotX - (wBmp / 24), pivotY + (wBmp / 12));
			triangle.lineTo(pivotX + (wBmp / 12), pivotY);
			c.drawPath(triangle, painter);
		}

		if (isMarked)
		{
			//draw a light transparent green fill over the image
			//behind the green marker.
			Rect selectableArea = new Rect(left - border, 
					top - border, right + border , bottom + border);
			painter.setColor(Color.argb(50,  0, 50, 0));											
			c.drawRect(selectableArea, painter);

			//--------paint the green marker in the top-left corner -----		
			RectF markerRectOutline = 
					new RectF(left - (border * 2), 
							top - (border * 2),
							left + MARKER_SIZE,
							top + MARKER_SIZE);

			// The fill is inset 1px on every side, so the outline shows as a 1px ring.
			RectF markerRectFill = 
					new RectF(1 + left - (border * 2), 
							1 + top - (border * 2),
							-1 + left + MARKER_SIZE,
							-1 + top + MARKER_SIZE);

			//paint the border for the marker
			painter.setColor(Color.argb(255,  0, 178, 0)); 
			c.drawRoundRect(markerRectOutline, 3, 3, painter);

			//paint the fill color for the marker
			painter.setColor(Color.argb(250,  0, 128, 0));
			c.drawRoundRect(markerRectFill, 3, 3, painter);

			painter.setColor(Color.WHITE);
			painter.setStrokeWidth(3);
			//first stroke of the check mark
			c.drawLine(markerRectOutline.left + 5,
					markerRectOutline.bottom - 10,
					markerRectOutline.left + 10,
					markerRectOutline.bottom - 5,
					painter);

			//second stroke of the check mark
			c.drawLine(markerRectOutline.left + 8,
					markerRectOutline.bottom - 5,
					markerRectOutline.right - 5,
					markerRectOutline.top + 5,
					painter);		
		}

		if (isLocked)
		{
			//--------paint the lock in the top-right corner -----		
			RectF rectLockBase = 
					new RectF(right - border,
							top,
							right + MARKER_SIZE,
							top + MARKER_SIZE);

			painter.setColor(Color.GRAY); 
			painter.setStyle(Paint.Style.STROKE);

			//lock action handle
			c.drawCircle(rectLockBase.left + (rectLockBase.width() / 2), 
					rectLockBase.top, 
					rectLockBase.width() / 3, 
					painter);

			//lock main body
			painter.setColor(Color.BLACK); 
			painter.setStyle(Paint.Style.FILL);
			c.drawRoundRect(rectLockBase, 4, 4, painter);

			//point the keyhole top -> bottom
			int centerX = (int)(rectLockBase.left + (rectLockBase.width() / 2));
			int centerY = (int)(rectLockBase.top + (rectLockBase.height() / 2));

			//draw the keyhole
			painter.setColor(Color.WHITE);
			painter.setStrokeWidth(1);
			c.drawCircle(centerX,centerY, 2, painter);
			c.drawLine(centerX, centerY, centerX, centerY + (border * 2) ,painter);
		}
		//restore the canvas
		c.restore();
		timerDraw.stop();
	}

	private void transformROI(int pivotX, int pivotY)
	{
		topLeft = (getRotatedPoint(left,  top, pivotX, pivotY, angleBmp));
		topRight = (getRotatedPoint(right,  top, pivotX, pivotY, angleBmp));
		botLeft = (getRotatedPoint(left,  bottom, pivotX, pivotY, angleBmp));
		botRight = (getRotatedPoint(right,  bottom, pivotX, pivotY, angleBmp));

		//update corners coordinates for scaling operation
		topLeft = (getScaledPoint(topLeft.x,  topLeft.y,
				pivotX, pivotY,
				sx, sy));
		topRight = (getScaledPoint(topRight.x,  topRight.y,
				pivotX, pivotY,
				sx, sy));
		botLeft = (getScaledPoint(botLeft.x,  botLeft.y,
				pivotX, pivotY,
				sx, sy));
		botRight = (getScaledPoint(botRight.x,  botRight.y,
				pivotX, pivotY,
				sx, sy));
	}

	private void setAreaToInvalidate()
	{
		//the distance between the transformed left corners is used as the
		//half-size of a square invalidation rectangle around the center

		int A = (int) Math.pow(botLeft.x - topLeft.x, 2);
		int B = (int) Math.pow(botLeft.y - topLeft.y, 2);

		int diag = (int)Math.sqrt(A+B);

		int centerX = left + (wBmp/2);
		int centerY = top + (hBmp/2);
		rectInvalidate.left = (centerX - diag);
		rectInvalidate.top=  (centerY - diag);
		rectInvalidate.bottom = (centerY + diag);
		rectInvalidate.right = (centerX + diag);
	}

	//Translates the coordinates of an x,y pair in 2D such that
	//the new (x, y) represents the location coordinates of point p,
	// translated by the value specified in parameters tx and ty,
	private PointF getTranslatedPoint (float x, float y, float tx, float ty)      
	{
		return new PointF(x + tx, y +  ty);
	}

	//Scales the coordinates of an x,y pair in 2D using the specified scale factors.
	//returns the coordinates of a point in 2D that has been scaled
	//about a point that has its own x,y coordinates.
	private PointF getScaledPoint (float x, float y, int xc, int yc, float sx, float sy) 
	{
		PointF scaledPoint = new PointF();     	

		//note the decomposition of the typical matrix operation:
		//x' = sx*x - xc*(sx-1);
		//y' = sy*y - yc*(sy-1);
		scaledPoint.x = (x * sx) - (xc * (sx - 1));
		scaledPoint.y = (y * sy) - (yc * (sy - 1));

		return scaledPoint;     		
	}

	//Rotates the coordinates of an x,y pair in 2D by
	//degrees about the point located at xc, yc.
	//Returns: the coordinates of the rotated point
	//It is expressed as an affine transformation:
	//|x'|   |cos(deg)   -sin(deg)| |x - xc| + |xc|
	//|y'| = |sin(deg)    cos(deg)|  |y - yc|   |yc| 
	private PointF getRotatedPoint(int x, int y, int xc, int yc, float degrees)   
	{        
		PointF rotatedPointCoords = new PointF();           

		if (degrees != 0.0f) //not strictly required but means optimization for polar angle == 0.0
		{
			float radians = (float)(degrees * Math.PI / 180.0);

			//this loss of precision won't be noticed - we cast the values to integers below
			float kc = (float)Math.cos(radians);
			float ks = (float)Math.sin(radians);
			// Screen y grows downward, so positive degrees turn clockwise on screen, as
			// Canvas.rotate does.
			int xNew = (int)(xc + ((x - xc) * kc - (y - yc) * ks));
			int yNew = (int)(yc + ((x - xc) * ks + (y - yc) * kc));
			rotatedPointCoords.x = xNew;
			rotatedPointCoords.y = yNew;
		}
		else
		{
			rotatedPointCoords.x = x;
			rotatedPointCoords.y = y;
		}
		return rotatedPointCoords;
	}

	//Cross product - assists with determining whether a point is in the
	//region of interest.
	//The return value is an integer and its sign determines on which
	//side of the line lOrigin-lEnd the point p lies (0 if collinear).
	private  int getPointOrientationAboutLine(PointF lOrigin, PointF lEnd, PointF p)
	{
		int x0 = (int)lOrigin.x;
		int y0 = (int)lOrigin.y;
		int x1 = (int)lEnd.x;
		int y1 = (int)lEnd.y;
		int x = (int)p.x;
		int y = (int)p.y;

		// This is the 2D cross product. For the line (0,0)->(10,0) and p (5,5), it gives 5*10 -
		// 5*0 = 50, which is positive.
		return (y - y0) * (x1 - x0) - (x - x0) * (y1 - y0);
	}

	public boolean isPointInROI(int x, int y)
	{
		boolean result = false;
		PointF  pt = new PointF(x, y);

		//check top line: topLeft -> topRight		
		int orient1 = getPointOrientationAboutLine(topLeft, topRight, pt);//Tl Tr 

		//check right line: topRight -> botRight
		int orient2 = getPointOrientationAboutLine(topRight, botRight, pt);//Tr Br

		//check bot line: botRight -> botLeft
		int orient3 = getPointOrientationAboutLine(botRight, botLeft, pt);//Br Bl

		//check left line: botLeft -> topLeft
		int orient4 = getPointOrientationAboutLine(botLeft, topLeft, pt);//Bl Tl

		// Inside means on the non-negative side of all four edges in the order TL->TR->BR->BL.
		// Points on an edge count as inside. This holds because both scale factors stay positive,
		// so the winding never flips.
		if (((orient1 >= 0) && (orient2 >= 0) &&  (orient3 >= 0) &&  (orient4 >= 0)))
			result = true;

		return result;
	}

	//Set a new string of label text
	public void setLabel(String newTxt)
	{
		label = newTxt;
		// Repaints only the area computed at the last draw.
		this.invalidate(rectInvalidate);
	}

	public void setAngle(float newAngle)
	{
		//set the new angle
		angleBmp = newAngle;
		//update boolean state variable to indicate image rendering in high quality
		isHighQuality = true;
		//instruct the ROI to redraw itself with the image now at the newly specified angle
		this.invalidate(rectInvalidate);
	}

	public float getAngle()
	{
		return angleBmp;
	}

	//Change the scale by factor * increment
	public void setScale(int factor, float increment)
	{ //not possible to currently scale images when locked
		// Locking blocks scaling and translation, but setAngle still applies.
		if (!isLocked)
		{
			float sxNew = sx + factor * increment;
			float syNew = sy + factor * increment;
			//constrain scaling, scale values should be > MIN_SCALE_VAL
			if (sxNew > MIN_SCALE_VAL)
				sx = sxNew;
			if (syNew > MIN_SCALE_VAL)
				sy = syNew;

			//update boolean state variable to indicate image rendering in high quality
			isHighQuality = true;

			// A full invalidate is needed because the new box may extend beyond rectInvalidate,
			// which is only updated in onDraw.
			this.invalidate();
		}
	}

	//Set the marker state and redraw this instance consequently
	public void setMarker(boolean state)
	{//update the instance's marker state
		isMarked = state;

		//instruct the ROI to redraw itself taking into account its marker state 
		this.invalidate(rectInvalidate);
	}

	public void translate(int tx, int ty)
	{
		//do not move the image if it is currently locked
		if (!isLocked)
		{
			//update translation state
			this.tx = this.tx + tx;
			this.ty = this.ty + ty;

			//update boolean state variable to indicate image rendering in high quality
			isHighQuality = true;

			this.invalidate();
		}
	}

	public void refresh()
	{
		this.invalidate(rectInvalidate);
	}

	public void addTouchPoint(TouchPoint point)
	{
		// Fills the first empty slot. When all three slots are taken, the point is dropped.
		// Duplicates are not checked.
		for (int i =0;i<ptsOfContact.length; i++)
		{
			if (ptsOfContact[i] == null)
			{
				ptsOfContact[i] = point;
				break;
			}	
		}
	}

	public void removeTouchPoint(int pId){
		// Clears only the first slot whose pointerId matches.
		for (int i =0;i<ptsOfContact.length; i++){
			if (ptsOfContact[i] != null)
				if (ptsOfContact[i].pointerId == pId)
				{
					//released contact with this instance
					ptsOfContact[i] = null;
					break;
				}
		}	
	}

	public int getCountPointsOfContact()
	{
		int count = 0;
		for (int i =0;i<ptsOfContact.length; i++)
			if (ptsOfContact[i] != null)
				count++;

		return count;
	}

	public TouchPoint[] getPointsOfContact()
	{
		// Returns the internal array itself, and its slots may be null.
		return ptsOfContact;
	}




	public void txtsetcolor()     
	{

		txtpaint.setColor(ImageEditorActivity.color);
	}

	public void txtsetfont()
	{
		txtpaint.setTypeface(ImageEditorActivity.tf);

	}

	public void editTxt()
	{
		// Starts again from size 10 and measures with txtpaint, so its typeface counts. An empty
		// string leaves the size at 10.
		txtsize = 10;
		str = ImageEditorActivity.UpdatedTxt;
		txtpaint.setTextSize(txtsize);
		txtpaint.getTextBounds (str, 0, str.length() , rect); 

		if (str.length() !=1 )
		{
			// Enter a loop that increments the font size until
			// the width of the string gets past the width that 
			// was initially provided. 
			while (rect.width() > 0 && rect.width() < wBmp)  {
				txtsize++;
				txtpaint.setTextSize( txtsize );
				txtpaint.getTextBounds(str, 0, str.length() , rect); 
				Log.i("hello", rect.width() + "" +wBmp);


			}

		}
		else
		{
			txtsize=200;
			txtpaint.setTextSize(txtsize);
		}

	}
}
