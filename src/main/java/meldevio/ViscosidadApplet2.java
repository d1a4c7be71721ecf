package meldevio;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;

/* Simulación de un fluido posicionado entre dos cilindros concéntricos
 * que giran con distintas velocidades angulares.
 */

public class ViscosidadApplet2 extends Applet {
  Panel bevelPanel1 = new Panel();
  Panel bevelPanel2 = new Panel();
  Panel bevelPanel3 = new Panel();
  Panel bevelPanel4 = new Panel();
  Choice chRadios = new Choice();
  Label label1 = new Label();
  Label label2 = new Label();
  Choice chVelocidadInterior = new Choice();
  Button btnEmpieza = new Button();
  Button btnPausa = new Button();
  Button btnPaso = new Button();
  FlowLayout flowLayout1 = new FlowLayout();
  FlowLayout flowLayout2 = new FlowLayout();
  FlowLayout flowLayout3 = new FlowLayout();
  Panel bevelPanel5 = new Panel();
  Panel bevelPanel6 = new Panel();
  Panel bevelPanel7 = new Panel();
  Label label3 = new Label();
  Choice chVelocidadExterior = new Choice();
  FlowLayout flowLayout4 = new FlowLayout();
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  BorderLayout borderLayout4 = new BorderLayout();
  Hilo hilo; // el hilo de la animación
  boolean bPausa=true; //si estoy pausado
  MiCanvas canvas;

  public ViscosidadApplet2() {
  }
  //llamado por la máquina virtual de despertar al applet 
  public void init() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  //llamado al dejar la página: termina el hilo de la animación
  public void destroy() {
    if(hilo!=null) hilo.interrupt();
  }
  //inicialización de componentes gráficos no Swing
  private void jbInit() throws Exception {
    //se toman las medidas del applet
    int ancho=Integer.parseInt(getParameter("WIDTH"));
    // WIDTH and HEIGHT must be integer parameters. Otherwise parseInt throws, init only prints the
    // trace, and the rest of the setup, including the thread, never runs.
    int alto=Integer.parseInt(getParameter("HEIGHT"));
    //por si acaso, se da un tamaño al applet
    setSize(new Dimension(ancho,alto));
    // se crea el hilo
    hilo=new Hilo(this);
    // el lienzo central
    canvas = new MiCanvas(this);
    // color del marco inferior (sur)
    bevelPanel1.setBackground(Color.lightGray);
    // +los valores de radio de referencia 
    for(double i=0.2; i<0.8; i+=0.1) {
      // Rounding hides the drift from adding 0.1 repeatedly. Every value stays below 1, as
      // setNuevo requires.
      String str=String.valueOf((double)Math.round(i*10)/10);
      chRadios.addItem(str);
    }
    // Index 3 is 0.5, matching MiCanvas's initial a.
    chRadios.select(3); //0.5  
    // +los valores de velocidad angular de referencia 
    for(int i=0; i<4; i++) {
      String str=String.valueOf(i);
      chVelocidadInterior.addItem(str);
    }
    // +los valores de velocidad angular de referencia 
    for(int i=3; i>=-3; i--) {
      String str=String.valueOf(i);
      chVelocidadExterior.addItem(str);
    }
    // el layout del panel sur toma forma de barra
    bevelPanel1.setLayout(borderLayout3);
    // el layout izquierdo toma forma alineada a la derecha (como monedero)
    bevelPanel2.setLayout(flowLayout3);
    // el layout norte, alineado a la derecha (como monedero)
    bevelPanel3.setLayout(flowLayout2);
    //gris oscuro al panel de botones
    bevelPanel4.setBackground(Color.gray);
    // el layout central en forma de acomodo al vuelo (por renglones)
    bevelPanel4.setLayout(flowLayout1);
    // los textos de la barra
    label1.setText("Radio interior");
    label2.setText("V. angular (interior)");
    //funcionalidad a los botones 
    Accion accion=new Accion(this);
    btnEmpieza.addActionListener(accion);
    btnPaso.addActionListener(accion);
    btnPausa.addActionListener(accion);
    // los textos de los botones de la primera barra
    btnEmpieza.setLabel("Empieza");
    btnPausa.setLabel("  Pausa  ");
    btnPaso.setLabel("Paso");
    // alineación del acomodo en renglones de objetos
    flowLayout1.setVgap(1);
    // alineación del acomodo en renglones de objetos
    flowLayout2.setAlignment(FlowLayout.RIGHT);
    flowLayout2.setVgap(1);
    // alineación del acomodo en renglones de objetos
    flowLayout3.setAlignment(FlowLayout.RIGHT);
    flowLayout3.setVgap(1);
    // el layout del primer panel derecho toma forma de barra también
    bevelPanel5.setLayout(borderLayout2);    
    // el layout del primer panel izquierdo toma forma de barra también
    bevelPanel6.setLayout(borderLayout1);
    bevelPanel7.setLayout(flowLayout4);
    label3.setText("V. angular (exterior)");
    //separación del flowLayout4
    flowLayout4.setHgap(2);
    flowLayout4.setVgap(1);
    // el layout del applet en forma de acomodo al norte, sur, este, etc. (barra)
    this.setLayout(borderLayout4);
    // los paneles comienzan a añadirse al norte y sur
    this.add(bevelPanel1, BorderLayout.SOUTH);
    // In CENTER the canvas takes all the space left by the south bar.
    this.add(canvas, BorderLayout.CENTER);
    // los paneles de la barra inferior
    bevelPanel1.add(bevelPanel5, BorderLayout.EAST);
    bevelPanel5.add(bevelPanel4, BorderLayout.CENTER);
    bevelPanel4.add(btnEmpieza, null);
    bevelPanel4.add(btnPausa, null);
    bevelPanel4.add(btnPaso, null);
    bevelPanel5.add(bevelPanel2, BorderLayout.NORTH);
    bevelPanel2.add(label1, null);
    bevelPanel2.add(chRadios, null);
    bevelPanel1.add(bevelPanel6, BorderLayout.WEST);
    bevelPanel6.add(bevelPanel3, BorderLayout.NORTH);
    bevelPanel3.add(label2, null);
    bevelPanel3.add(chVelocidadInterior, null);
    bevelPanel6.add(bevelPanel7, BorderLayout.CENTER);
    bevelPanel7.add(label3, null);
    bevelPanel7.add(chVelocidadExterior, null);
    // los botones de pausa y paso todavía no están habilitados
    btnPausa.setEnabled(false);
    btnPaso.setEnabled(false);
    //por último, comienza a funcionar el hilo
    hilo.start();
  }

  //función llamada cuando se pulsa el botón empieza
  void btnEmpieza_actionPerformed(ActionEvent e) {
    // se habilitan los botones de pausa y paso
    btnPausa.setEnabled(true);
    btnPaso.setEnabled(true);
    //la etiqueta del botón de pausa debe ser Pausa
    btnPausa.setLabel("  Pausa  ");
    // bPausa true means the next Pausa press pauses. The label and the flag must change together.
    bPausa=true;
    // valor de radio de referencia 
    double rInterior=Double.valueOf(chRadios.getSelectedItem()).doubleValue();
    // valor de velocidad angular de referencia 
    int wInterior=Integer.parseInt(chVelocidadInterior.getSelectedItem());
    // valor de velocidad angular de referencia 
    int wExterior=Integer.parseInt(chVelocidadExterior.getSelectedItem());
    // The new constants go in before message 2, so the thread starts from the new state.
    canvas.setNuevo(rInterior, wInterior, wExterior);
    hilo.putMsg(Hilo.SIGUE);
  }
  //función llamada cuando se pulsa el botón paso
  void btnPaso_actionPerformed(ActionEvent e) {
    hilo.putMsg(Hilo.PASO);
    btnPausa.setLabel("Continua");
    // After a single step the animation counts as paused, so the next Pausa press resumes it.
    bPausa=false;
  }
  //función llamada cuando se pulsa el botón pausa
  void btnPausa_actionPerformed(ActionEvent e) {
    // bPausa holds what the button will do next: true sends the pause message.
    if(bPausa) //se pide pausa
    {
      hilo.putMsg(Hilo.PAUSA);
      btnPausa.setLabel("Continua");
      bPausa=false;
    }
    else //sigue
    {
      btnPausa.setLabel("  Pausa  ");
      hilo.putMsg(Hilo.SIGUE);
      bPausa=true;
    }
  }
}
