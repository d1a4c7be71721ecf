/*
 * Checks startup. With no arguments, main must show a frame holding a 600 by 400 applet with its
 * choice lists, the pause and step buttons disabled, and the thread alive. A non-integer width
 * must leave the thread unstarted.
 */
package meldevio;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Choice;
import java.awt.Dimension;
import java.awt.Frame;
import org.junit.jupiter.api.Test;

/* El arranque: Visor hace la parte del visor de applets. */

class VisorTest {
  //los elementos de una lista, separados por espacios
  static String elementos(Choice ch) {
    StringBuilder s=new StringBuilder();
    for(int i=0; i<ch.getItemCount(); i++) s.append(' ').append(ch.getItem(i));
    // trim drops the space added before the first item; an empty list gives an empty string.
    return s.toString().trim();
  }

  @Test
  void mainMuestraElAppletConSusControles() {
    Visor.main(new String[0]);
    // The newest frame is taken as the one main just created, and its first component as the
    // applet.
    Frame marco=Frame.getFrames()[Frame.getFrames().length-1];
    ViscosidadApplet2 applet=(ViscosidadApplet2)marco.getComponent(0);
    try {
      assertTrue(marco.isVisible());
      assertEquals(new Dimension(600, 400), applet.getSize());
      assertEquals("0.2 0.3 0.4 0.5 0.6 0.7 0.8", elementos(applet.chRadios));
      assertEquals("0.5", applet.chRadios.getSelectedItem());
      assertEquals("0 1 2 3", elementos(applet.chVelocidadInterior));
      assertEquals("3 2 1 0 -1 -2 -3", elementos(applet.chVelocidadExterior));
      assertFalse(applet.btnPausa.isEnabled());
      assertFalse(applet.btnPaso.isEnabled());
      assertTrue(applet.hilo.isAlive());
    }
    finally {
      applet.destroy();
      marco.dispose();
    }
  }

  @Test
  void anchoNoEnteroNoArrancaElHilo() {
    ViscosidadApplet2 applet=new ViscosidadApplet2();
    applet.setStub(new Visor(new String[] {"ancho", "400"}));
    applet.init();
    assertNull(applet.hilo);
  }
}
