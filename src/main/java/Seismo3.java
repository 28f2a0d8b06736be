/*
 * An applet that shows one of four background images and lets a click in one of three horizontal
 * bands switch between that band's image and the initial one, while hovering over a band draws a
 * small black triangle beside it. init queues the images in a MediaTracker under IDs 0 to 3.
 * mouseUp changes m_ImageCurrent and asks for a full repaint; mouseMove changes m_new_selection
 * and asks for a repaint of just the marker strip. paint waits for the current image, redraws the
 * background when needed, then erases the old marker in white and draws the new one in black.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

public class
Seismo3
    extends Applet
{
public
    String getAppletInfo()				// Return the author and version
    {
        return "Name: Seismo3\r\n" +
                "Author: Alex Example\r\n" +
                "Created with Microsoft Visual J++ Version 1.0";
    }

    public void
    init()						// Initialize the applet
    {
        resize(232, 241);

        //
        // Queue the background images for loading
        //
        m_tracker = new MediaTracker(this);

	m_ImageInit = getImage(getDocumentBase(), "pix/oil_wc_results.gif");
	m_tracker.addImage(m_ImageInit, 0);

	m_ImageClosed = getImage(getDocumentBase(), "pix/oil_wc_results_cl.gif");
	m_tracker.addImage(m_ImageClosed, 1);

	m_ImageOpen = getImage(getDocumentBase(), "pix/oil_wc_results_op.gif");
	m_tracker.addImage(m_ImageOpen, 2);

	m_ImageDiff = getImage(getDocumentBase(), "pix/oil_wc_results_df.gif");
	m_tracker.addImage(m_ImageDiff, 3);

	// m_ImageShown starts null, so the first paint always draws the background.
	m_ImageCurrent = m_ImageInit;
        setBackground(new Color (255, 255, 255));
    }

    public void
    destroy()
    {
    }

    public void
    paint(Graphics g)
    {
	// mouseMove clears this flag so its repaint redraws only the marker; any other repaint, or one
	// that finds an image not yet drawn, redraws the background first.
	if (m_new_bg_image || m_ImageCurrent != m_ImageShown)  {
	    // Stays 0 if m_ImageCurrent matches none of the four images.
	    int    trackerID = 0;

	    m_ImageShown = m_ImageCurrent;

	    if      ( m_ImageCurrent == m_ImageInit ) trackerID = 0;
	    else if ( m_ImageCurrent == m_ImageClosed ) trackerID = 1;
	    else if ( m_ImageCurrent == m_ImageOpen ) trackerID = 2;
	    else if ( m_ImageCurrent == m_ImageDiff ) trackerID = 3;

	    //
	    // Loading graphics for this display
	    //
	    try
	    {
		// Blocks painting until this one image has finished loading; if interrupted, m_fAllLoaded
		// keeps its previous value, which is false before the first successful wait.
		m_tracker.waitForID(trackerID);
		m_fAllLoaded = !m_tracker.isErrorAny();
	    }
	    catch (InterruptedException e) {}

	    if (!m_fAllLoaded)
	    {
		stop();
		g.drawString("Error loading images!", 10, 40);
		return;
	    }

	    g.drawImage(m_ImageCurrent, 0, 0, null);
	    // The new background covers any marker, and -1 matches no erase branch, so the code below
	    // only draws the current selection.
	    m_current_selection = -1;
	}

	// Erase first, then draw: moving from band 1 to band 2 fills the triangle at y 138 to 146
	// white, then the one at y 154 to 162 black.
	if (m_current_selection != m_new_selection)  {
	    if (m_current_selection == 1)  {
		int xPoints[] = new int[3];
		int yPoints[] = new int[3];

		Color oldRGB = new Color(255, 255, 255);
		Color prevColor = g.getColor();
		g.setColor(oldRGB);

		// A left-pointing triangle with its tip at (85, 142) and its base on x 100 from y 138 to
		// 146.
		xPoints[0] = 100; xPoints[1] = 85 ; xPoints[2] = 100;
		yPoints[0] = 138; yPoints[1] = 142; yPoints[2] = 146;
		g.fillPolygon(xPoints, yPoints, 3);

		g.setColor(prevColor);


		m_current_selection = 0;
	    }
	    else if (m_current_selection == 2)  {
		int xPoints[] = new int[3];
		int yPoints[] = new int[3];

		Color oldRGB = new Color(255, 255, 255);
		Color prevColor = g.getColor();
		g.setColor(oldRGB);

		xPoints[0] = 100; xPoints[1] = 85 ; xPoints[2] = 100;
		yPoints[0] = 154; yPoints[1] = 158; yPoints[2] = 162;
		g.fillPolygon(xPoints, yPoints, 3);

		g.setColor(prevColor);

		m_current_selection = 0;
	    }
	    else if (m_current_selection == 3)  {
		int xPoints[] = new int[3];
		int yPoints[] = new int[3];

		Color oldRGB = new Color(255, 255, 255);
		Color prevColor = g.getColor();
		g.setColor(oldRGB);

		xPoints[0] = 100; xPoints[1] = 85 ; xPoints[2] = 100;
		yPoints[0] = 170; yPoints[1] = 174; yPoints[2] = 178;
		g.fillPolygon(xPoints, yPoints, 3);

		g.setColor(prevColor);

		m_current_selection = 0;
	    }


	    // A new selection of 0 draws nothing, so the marker just stays erased.
	    if (m_new_selection == 1)  {
		int xPoints[] = new int[3];
		int yPoints[] = new int[3];

		Color newRGB = new Color(0, 0, 0);
		Color prevColor = g.getColor();
		g.setColor(newRGB);

		xPoints[0] = 100; xPoints[1] = 85 ; xPoints[2] = 100;
		yPoints[0] = 138; yPoints[1] = 142; yPoints[2] = 146;
		g.fillPolygon(xPoints, yPoints, 3);
	
		g.setColor(prevColor);

		m_current_selection = 1;
	    }
	    else if (m_new_selection == 2)  {
		int xPoints[] = new int[3];
		int yPoints[] = new int[3];

		Color newRGB = new Color(0, 0, 0);
		Color prevColor = g.getColor();
		g.setColor(newRGB);

		xPoints[0] = 100; xPoints[1] = 85 ; xPoints[2] = 100;
		yPoints[0] = 154; yPoints[1] = 158; yPoints[2] = 162;
		g.fillPolygon(xPoints, yPoints, 3);
	
		g.setColor(prevColor);

		m_current_selection = 2;
	    }
	    else if (m_new_selection == 3)  {
		int xPoints[] = new int[3];
		int yPoints[] = new int[3];

		Color newRGB = new Color(0, 0, 0);
		Color prevColor = g.getColor();
		g.setColor(newRGB);

		xPoints[0] = 100; xPoints[1] = 85 ; xPoints[2] = 100;
		yPoints[0] = 170; yPoints[1] = 174; yPoints[2] = 178;
		g.fillPolygon(xPoints, yPoints, 3);
	
		g.setColor(prevColor);

		m_current_selection = 3;
	    }
        }

        // Set back so the next repaint that does not come from mouseMove redraws the background.
        m_new_bg_image = true;
    }


public void
    start()
    {
    }


public boolean
    mouseUp(Event evt, int x, int y)
    {
	// Each band toggles between its own image and the initial one; the bands do not overlap, and a
	// click between them, such as at y 150, changes nothing.
	if ( y >= 138 && y <= 148 )  {
	    if ( m_ImageCurrent == m_ImageClosed ) m_ImageCurrent = m_ImageInit;
	    else m_ImageCurrent = m_ImageClosed;
	    m_new_bg_image = true;
            repaint();
	}

	if ( y >= 154 && y <= 164 )  {
	    if ( m_ImageCurrent == m_ImageOpen ) m_ImageCurrent = m_ImageInit;
	    else m_ImageCurrent = m_ImageOpen;
	    m_new_bg_image = true;
            repaint();
	}

	if ( y >= 170 && y <= 180 )  {
	    if ( m_ImageCurrent == m_ImageDiff ) m_ImageCurrent = m_ImageInit;
	    else m_ImageCurrent = m_ImageDiff;
	    m_new_bg_image = true;
            repaint();
	}

	return true;
    }


public boolean
    mouseMove(Event evt, int x, int y)
    {
	// Repaints only when the selection changes; the clip x 85, y 138, 15 wide, 41 high spans y 138
	// to 178, covering all three triangles.
	if ( y >= 138 && y <= 148 )  {
	    if (m_current_selection != 1)  {
		m_new_bg_image = false;
		m_new_selection = 1;
		repaint(85,138,15,41);
		}
	}

	else if ( y >= 154 && y <= 164 )  {
	    if (m_current_selection != 2)  {
		m_new_bg_image = false;
		m_new_selection = 2;
		repaint(85,138,15,41);
		}
	}

	else if ( y >= 170 && y <= 180 )  {
	    if (m_current_selection != 3)  {
		m_new_bg_image = false;
		m_new_selection = 3;
		repaint(85,138,15,41);
		}
	}

	else 
	    if (m_current_selection != 0)  {
		m_new_bg_image = false;
		m_new_selection = 0;
		repaint(85,138,15,41);
		}

	return true;
    }


    private Image		     m_ImageInit;
    private Image		     m_ImageClosed;
    private Image		     m_ImageOpen;
    private Image		     m_ImageDiff;
    private MediaTracker	     m_tracker;

    private Image		     m_ImageCurrent;
    private Image		     m_ImageShown;

    private boolean		     	m_fAllLoaded;
    /**
     * Starts true so the first paint draws the background.
     */
    private boolean		     	m_new_bg_image = true;
    private int		     	m_new_selection;
    /**
     * 0 means no marker, 1 to 3 a band, and -1 means the background was just redrawn.
     */
    private int		     	m_current_selection;
}
