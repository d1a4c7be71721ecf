/*
 * Starts the applet as a desktop program. main builds the applet and gives it this stub so it can
 * read the command-line sizes. It places the applet in a frame and calls init before sizing the
 * frame from the applet's size. Then it shows the frame and calls start. Closing the window ends
 * the JVM.
 */
package meldevio;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

/* Hace las veces del visor de applets, que el JDK 17 ya no trae: crea el
 * applet, le da los parámetros WIDTH y HEIGHT de su etiqueta, lo muestra en
 * una ventana de ese tamaño y llama a init() y start(). Nada más.
 * Uso: java -jar target/viscosidad.jar [WIDTH [HEIGHT]]
 */

public class Visor implements AppletStub {
  /**
   * Sizes stay strings and args are never checked, so a non-number reaches the applet unchanged.
   */
  String ancho="600", alto="400"; // tamaño del applet, como en la página

  public Visor(String[] args) {
    if(args.length>0) ancho=args[0];
    if(args.length>1) alto=args[1];
  }
  //el applet solo pide sus medidas
  public String getParameter(String nombre) {
    if("WIDTH".equals(nombre)) return ancho;
    if("HEIGHT".equals(nombre)) return alto;
    return null;
  }

  public boolean isActive() {
    return true;
  }

  public URL getDocumentBase() {
    return null;
  }

  public URL getCodeBase() {
    return null;
  }

  public AppletContext getAppletContext() {
    return null;
  }
  //la ventana toma el tamaño del applet en main()
  public void appletResize(int width, int height) {
  }

  public static void main(String[] args) {
    ViscosidadApplet2 applet=new ViscosidadApplet2();
    applet.setStub(new Visor(args));
    Frame marco=new Frame("Viscosidad: fluido entre dos cilindros");
    marco.add(applet);
    applet.init();
    //la ventana a la medida del applet
    applet.setPreferredSize(applet.getSize());
    marco.pack();
    //al cerrar la ventana termina el programa
    marco.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        System.exit(0);
      }
    });
    marco.setVisible(true);
    applet.start();
  }
}
