/*
 * Paints a vertical gradient behind its children, going from white at the top row toward a
 * blue-grey at the bottom, one row at a time.
 */
package trainer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

@SuppressWarnings("serial")
final class GradientPanel extends JPanel 
{
	GradientPanel() 
	{
		// The preferred size of 700x476 matches the gaps in the layout below.
		this.setPreferredSize(new Dimension(700, 476));
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 700, Short.MAX_VALUE));
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 476, Short.MAX_VALUE));
	}
	
	final void refreshLayout(Image radial)
	{
	    // Layout neu setzen 
	    this.revalidate();
	}
	
	// Malt den Gradienthintergrund
	@Override
	public final void paintComponent(Graphics g) 
	{
		super.paintComponent(g);

		// R = 255 - (255 - 84) * p
		// G = 255 - (255 - 127) * p
		// B = 255 - (255 - 170) * p
		for (int i=0;i<this.getHeight();i++)
		{
			float p = (float)i / this.getHeight();
			// Example: for a height of 476 and row 238, p is 0.5, which gives the colour (169,
			// 191, 212).
			g.setColor(new Color((int)(255 + (-171 * p)), (int)(255 + (-128 * p)), (int)(255 + (-85 * p))));
			// Each outline covers rows i and i+1; the next pass paints over row i+1.
			g.drawRect(0, i, this.getWidth(), 1);
		}
	}
	
}
