package javaClass;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Example host: it stands in for the browser's applet host, which no browser offers any more.
 * Given the HTML page that Obronor writes, it takes the page's param values and APPLET size, uses
 * the page's folder as the code base, runs the viewer applet jalvam in a window of the applet's
 * size, and ends the JVM when that window closes.
 * Use: java -jar Jalvam.jar page.html
 */
public class appletHost implements AppletStub {
  final Map<String, String> params = new HashMap<String, String>();
  final URL codeBase;
  int width;
  int height;
  private JPanel pane;
  private JFrame frame;

  public appletHost(File page) throws IOException {
    String html = new String(Files.readAllBytes(page.toPath()), Charset.defaultCharset());
    Matcher m = Pattern.compile("(?is)<param\\s+name\\s*=\\s*\"([^\"]*)\"\\s+value\\s*=\\s*\"([^\"]*)\"").matcher(html);
    while (m.find()) {
      params.put(m.group(1).toLowerCase(), m.group(2));
    }
    width = sizeOf(html, "WIDTH");
    height = sizeOf(html, "HEIGHT");
    codeBase = page.getAbsoluteFile().getParentFile().toURI().toURL();
  }

  private static int sizeOf(String html, String name) {
    Matcher m = Pattern.compile("(?is)<APPLET[^>]*\\b" + name + "\\s*=\\s*\"?(\\d+)").matcher(html);
    return m.find() ? Integer.parseInt(m.group(1)) : 0;
  }

  public boolean isActive() { return true; }
  public URL getDocumentBase() { return codeBase; }
  public URL getCodeBase() { return codeBase; }
  public String getParameter(String name) { return params.get(name.toLowerCase()); }
  public AppletContext getAppletContext() { return null; }

  public void appletResize(int w, int h) {
    width = w;
    height = h;
    if (pane != null) {
      pane.setPreferredSize(new Dimension(w, h));
      frame.pack();
    }
  }

  public static void main(String[] args) throws IOException {
    if (args.length != 1) {
      System.err.println("usage: java -jar Jalvam.jar page.html");
      System.exit(2);
    }
    appletHost host = new appletHost(new File(args[0]));
    jalvam applet = new jalvam();
    applet.setStub(host);
    host.frame = new JFrame("Jalvam - " + args[0]);
    host.frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    host.pane = (JPanel) host.frame.getContentPane();
    host.pane.add(applet);
    host.appletResize(host.width, host.height);
    applet.init();
    host.frame.setVisible(true);
    applet.start();
  }
}
