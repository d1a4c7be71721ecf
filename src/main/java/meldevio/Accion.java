/*
 * Routes each button press to the applet handler for the button that sent it, matching the event
 * source by identity against the applet's own button fields; presses from any other source are
 * ignored.
 */
package meldevio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* Funcionalidad de los botones: cada pulsación pasa a la función del
 * applet que corresponde al botón que la envía.
 */

public class Accion implements ActionListener {
  ViscosidadApplet2 parent;

  public Accion(ViscosidadApplet2 parent) {
    this.parent=parent;
  }
  //llamado por AWT cuando se pulsa uno de los botones
  public void actionPerformed(ActionEvent e) {
    Object fuente=e.getSource();
    if(fuente==parent.btnEmpieza) parent.btnEmpieza_actionPerformed(e);
    else if(fuente==parent.btnPausa) parent.btnPausa_actionPerformed(e);
    else if(fuente==parent.btnPaso) parent.btnPaso_actionPerformed(e);
  }
}
