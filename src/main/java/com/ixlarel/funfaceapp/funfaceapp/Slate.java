/*
 * A View that draws a blue circle at each touch point in the map handed to update. Each circle
 * gets an outline, then a translucent fill. Points not marked as down are skipped.
 */
package com.ixlarel.funfaceapp.funfaceapp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.Enumeration;
import java.util.Hashtable;

public class Slate extends View
{
	Hashtable<Integer, TouchPoint> ptrMap;
	final int RADIUS_POINT = 15;
	
    //Android calls into this method to instantiate ourselves
	public Slate (Context context)
    {
    	super(context);	
    	this.setTag("drawingSurface");  
    	ptrMap = null;
    }

	protected void onDraw(Canvas c)
	{
		// Draws nothing before the first update call or when the map is empty.
		if (ptrMap == null || ptrMap.isEmpty())
			return;
		//visually indicate the current pointers of contact with the touchscreen
		Paint painter = new Paint();

		painter.setColor(Color.BLUE);
		Enumeration<TouchPoint> touchPoints = ptrMap.elements();
		while(touchPoints.hasMoreElements()) 
		{
			TouchPoint current = touchPoints.nextElement(); 
			if (current.isDown)
			{
				painter.setStyle(Paint.Style.STROKE);
				c.drawCircle(current.getX(), current.getY(), RADIUS_POINT, painter);
				painter.setStyle(Paint.Style.FILL);
				// Alpha is lowered only after the outline is drawn, so the first point's outline
				// is opaque. The reused Paint then keeps alpha 80 for later points.
				painter.setAlpha(80);
				c.drawCircle(current.getX(), current.getY(), RADIUS_POINT, painter);
			}
		}
	}
	
	public void update(Hashtable<Integer, TouchPoint> ptContacts)
	{
		// Keeps the caller's map itself, so later changes to it appear on the next redraw.
		this.ptrMap = ptContacts;		
		invalidate();
	}
}
