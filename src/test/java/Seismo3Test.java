/*
 * Drives a Seismo3 applet through a fake host and checks single pixels of what it paints. Each
 * test calls start, which sets up the proxy host, shows the frame, runs init and start, and paints
 * once. move and click send one mouse event at x 92 and repaint, so each assertion sees the state
 * left by that event. assertShows compares one pixel with the same pixel of a reference GIF under
 * pix/. The frame is disposed after every test.
 */
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Test;
import static org.junit.Assert.*;

/**
 * Runs Seismo3 as its host does: a stub hands it the document base, the applet shows in a Frame,
 * and init() and start() run on the event thread. Each step paints into m_screen, as on the screen.
 */
public class
Seismo3Test
{
    private static final File m_web = new File("src/main/web");

    private Frame		     m_frame = new Frame();
    private Seismo3		     m_applet = new Seismo3();
    /**
     * The assertions read only pixels inside this 232 by 241 area.
     */
    private BufferedImage	     m_screen = new BufferedImage(232, 241, BufferedImage.TYPE_INT_RGB);

    private void
    start(File documentBase) throws Exception
    {
	URL base = documentBase.toURI().toURL();
	// One proxy implements both interfaces, so getAppletContext can return the proxy itself.
	// getImage loads the requested URL, and every other call returns null.
	Object host = Proxy.newProxyInstance(getClass().getClassLoader(),
		new Class<?>[] { AppletStub.class, AppletContext.class },
		(proxy, method, args) -> switch (method.getName()) {
		    case "getDocumentBase" -> base;
		    case "getAppletContext" -> proxy;
		    case "getImage" -> Toolkit.getDefaultToolkit().getImage((URL) args[0]);
		    default -> null;
		});
	m_applet.setStub((AppletStub) host);
	m_frame.add(m_applet);
	m_frame.pack();
	m_frame.setVisible(true);
	// Running init and start in one event-thread task keeps them in order and finishes both before
	// the first paint.
	EventQueue.invokeAndWait(() -> { m_applet.init(); m_applet.start(); });
	paint();
    }

    private void
    paint() throws Exception
    {
	EventQueue.invokeAndWait(() -> m_applet.paint(m_screen.getGraphics()));
    }

    private void
    move(int y) throws Exception
    {
	EventQueue.invokeAndWait(() -> m_applet.mouseMove(null, 92, y));
	paint();
    }

    private void
    click(int y) throws Exception
    {
	EventQueue.invokeAndWait(() -> m_applet.mouseUp(null, 92, y));
	paint();
    }

    private void
    assertShows(String image) throws Exception
    {
	// Only pixel (10, 10) is compared. The image name is the failure message, so a failure shows
	// which image was expected.
	assertEquals(image, ImageIO.read(new File(m_web, "pix/" + image)).getRGB(10, 10),
		m_screen.getRGB(10, 10));
    }

    @After
    public void
    dispose()
    {
	m_frame.dispose();
    }

    @Test
    public void
    startShowsInitialImage() throws Exception
    {
	start(m_web);
	assertShows("oil_wc_results.gif");
    }

    @Test
    public void
    hoverMovesTriangleBetweenRowsAndErasesIt() throws Exception
    {
	start(m_web);
	move(142);
	assertEquals(Color.BLACK.getRGB(), m_screen.getRGB(97, 142));
	// Moving from row 142 to row 158 turns the old triangle pixel at x 97 white and draws a new
	// one.
	move(158);
	assertEquals(Color.WHITE.getRGB(), m_screen.getRGB(97, 142));
	assertEquals(Color.BLACK.getRGB(), m_screen.getRGB(97, 158));
	move(174);
	assertEquals(Color.BLACK.getRGB(), m_screen.getRGB(97, 174));
	// y 60 is outside the three rows, so the triangle at row 174 is erased and none is drawn.
	move(60);
	assertEquals(Color.WHITE.getRGB(), m_screen.getRGB(97, 174));
    }

    @Test
    public void
    clickShowsRowImageAndSameRowReturnsToInitial() throws Exception
    {
	start(m_web);
	click(142);
	assertShows("oil_wc_results_cl.gif");
	click(158);
	assertShows("oil_wc_results_op.gif");
	click(174);
	assertShows("oil_wc_results_df.gif");
	// Clicking the row that is already selected shows the initial image again.
	click(174);
	assertShows("oil_wc_results.gif");
    }

    @Test
    public void
    missingImageShowsErrorInsteadOfBackground() throws Exception
    {
	// src/main has no pix/ folder, so no image loads.
	Graphics g = m_screen.getGraphics();
	// Filling with red first means any pixel the applet leaves alone stays red. Pixel (10, 10)
	// staying red shows that no background was drawn, and any non-red pixel in the band x 10 to
	// 119, y 28 to 41 shows the message.
	g.setColor(Color.RED);
	g.fillRect(0, 0, 232, 241);
	start(m_web.getParentFile());
	assertEquals(Color.RED.getRGB(), m_screen.getRGB(10, 10));
	boolean drawn = false;
	for (int x = 10; x < 120; x++)
	    for (int y = 28; y < 42; y++)
		drawn |= m_screen.getRGB(x, y) != Color.RED.getRGB();
	assertTrue("message drawn", drawn);
    }
}
