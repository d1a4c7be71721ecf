/*
 * Checks setNuevo(0.3, 1, -2). The first and last profile values must become the wall speeds 1 and
 * -2, and the time and every angle must return to zero.
 */
package meldevio;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/* La regla del perfil w(r) = -cA/(2*r*r)+cB entre las dos paredes. */

class MiCanvasTest {
  @Test
  void setNuevoDaLasVelocidadesDeLasParedesYReiniciaLosAngulos() {
    MiCanvas canvas=new MiCanvas(null);
    canvas.t=1.0;
    for(int i=0; i<=MiCanvas.LINEAS; i++) canvas.angulo[i]=i;
    canvas.setNuevo(0.3, 1, -2);
    assertEquals(1.0, canvas.w[0], 1e-9);
    assertEquals(-2.0, canvas.w[MiCanvas.LINEAS], 1e-9);
    assertEquals(0.0, canvas.t);
    for(double angulo: canvas.angulo) assertEquals(0.0, angulo);
  }
}
