/*
 * Presses the buttons the way AWT does, so each event passes through Accion into the applet
 * handlers and reaches Hilo as a message. Each test builds a fresh applet with the default sizes
 * and destroys it afterwards. The animation runs on another thread, so the checks poll with time
 * limits.
 */
package meldevio;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.event.ActionEvent;
import java.util.function.BooleanSupplier;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/* Los botones, pulsados como lo hace AWT, a través de Accion y de Hilo. */

class ViscosidadApplet2Test {
  ViscosidadApplet2 applet;

  @BeforeEach
  void creaApplet() {
    applet=new ViscosidadApplet2();
    applet.setStub(new Visor(new String[0]));
    applet.init();
  }

  @AfterEach
  void terminaHilo() {
    // Ends the animation thread so it does not outlive the test.
    applet.destroy();
  }

  static void pulsa(Button boton) {
    // dispatchEvent calls the listeners on the calling thread, so the handler has finished when
    // pulsa returns.
    boton.dispatchEvent(new ActionEvent(boton, ActionEvent.ACTION_PERFORMED, ""));
  }
  //espera como mucho 5 s a que se cumpla la condición
  static void espera(BooleanSupplier condicion) throws InterruptedException {
    long fin=System.currentTimeMillis()+5000;
    while(!condicion.getAsBoolean()) {
      assertTrue(System.currentTimeMillis()<fin, "tiempo agotado");
      Thread.sleep(10);
    }
  }
  //espera como mucho 5 s a que el hilo quede detenido y devuelve el tiempo del lienzo
  double esperaDetenido() throws InterruptedException {
    long fin=System.currentTimeMillis()+5000;
    while(System.currentTimeMillis()<fin) {
      double t=applet.canvas.t;
      Thread.sleep(100);
      // A thread sleeping between frames reports TIMED_WAITING, so only a thread blocked in wait
      // whose t stayed the same for 100 ms counts as stopped.
      if(applet.hilo.getState()==Thread.State.WAITING && applet.canvas.t==t) return t;
    }
    return fail("el hilo no se detiene");
  }

  @Test
  void empiezaPoneEnMarchaElFluido() throws Exception {
    applet.chVelocidadInterior.select("2");
    applet.chVelocidadExterior.select("-1");
    pulsa(applet.btnEmpieza);
    assertEquals(2.0, applet.canvas.w[0], 1e-9);
    assertEquals(-1.0, applet.canvas.w[MiCanvas.LINEAS], 1e-9);
    assertTrue(applet.btnPausa.isEnabled());
    assertTrue(applet.btnPaso.isEnabled());
    // Several frames must pass with no further press.
    espera(() -> applet.canvas.t>5*applet.canvas.dt);
  }

  @Test
  void pausaDetieneYContinuaSigue() throws Exception {
    pulsa(applet.btnEmpieza);
    pulsa(applet.btnPausa);
    assertEquals("Continua", applet.btnPausa.getLabel());
    double t=esperaDetenido();
    pulsa(applet.btnPausa);
    assertEquals("  Pausa  ", applet.btnPausa.getLabel());
    espera(() -> applet.canvas.t>t);
  }

  @Test
  void pasoAvanzaUnSoloPaso() throws Exception {
    //con las dos velocidades en 0 ningún punto da la vuelta que lo detendría
    applet.chVelocidadExterior.select("0");
    pulsa(applet.btnEmpieza);
    pulsa(applet.btnPaso);
    assertEquals("Continua", applet.btnPausa.getLabel());
    double t=esperaDetenido();
    pulsa(applet.btnPaso);
    // A second step advances time by exactly one dt.
    assertEquals(t+applet.canvas.dt, esperaDetenido());
  }

  @Test
  void seDetieneSoloAlDarLaVuelta() throws Exception {
    //con las velocidades de partida (0 y 3) el exterior da la vuelta en t=2*pi/3
    double vuelta=2*Math.PI/3;
    pulsa(applet.btnEmpieza);
    pulsa(applet.btnPausa);
    esperaDetenido();
    // Jumps to three steps before the turn, so the automatic stop must come within five steps
    // after it, with the outer angle past one full turn.
    applet.canvas.t=vuelta-3*applet.canvas.dt;
    pulsa(applet.btnPausa);
    double t=esperaDetenido();
    assertTrue(t>vuelta && t<vuelta+5*applet.canvas.dt, "t=" + t);
    assertTrue(Math.abs(applet.canvas.angulo[MiCanvas.LINEAS])>2*Math.PI);
  }

  @Test
  void destroyTerminaElHilo() throws Exception {
    pulsa(applet.btnEmpieza);
    applet.destroy();
    applet.hilo.join(5000);
    assertFalse(applet.hilo.isAlive());
  }
}
