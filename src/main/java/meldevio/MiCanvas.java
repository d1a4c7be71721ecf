package meldevio;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Draws the fluid between the cylinders on the left and the w(r) profile on the right, through an
 * off-screen buffer. Scales are recomputed only in paint(), because repaint() goes straight to
 * update(), so the last values are reused between resizes.
 */
public class MiCanvas extends Canvas {
  ViscosidadApplet2 parent;
  int wAncho, wAlto; // dimensiones de la ventana
  int cAlto, cAncho; // dimensiones de un carácter
  int orgX, orgY, orgXX; // posición del centro de la circunferencia
  double escala, escalaX, escalaY; // factores de escala
  double t; //tiempo
  double dt=0.005; //incremento de tiempo
  static final int LINEAS=10; //número de divisiones radiales (11 puntos)
  /**
   * w[i] and angulo[i] belong to the point at r=a+i*(b-a)/LINEAS. Index 0 is the inner wall and
   * index LINEAS is the outer wall.
   */
  double w[]=new double[LINEAS+1], angulo[]=new double[LINEAS+1];
  double a=0.5; //radio del cilindro interior
  final double b=1.0; //radio del cilindro exterior
  //constante de w=-cA/(2*r*r)+cB
  double cA;
  //constante de w=-cA/(2*r*r)+cB
  double cB;
  //gráficas en memoria (BUFFER)
  Image imag; // donde se guarda el imagen tomada de memoria
  Graphics gBuffer; // donde se construye la imagen
  Dimension dim; // tamaño de la ventana

  public MiCanvas(ViscosidadApplet2 parent) {
    this.parent=parent;
    setBackground(Color.white);
  }
  //coordenadas del centro de la circunferencia y tamaño de escala
  //se llama a esta función desde paint()
  void origen(Graphics g) {
    //se obtienen las dimensiones de la ventana
    wAncho=getSize().width; wAlto=getSize().height;
    // se obtienen las dimensiones de un carácter con la letra 0 
    cAlto=(g.getFontMetrics()).getHeight(); cAncho=(g.getFontMetrics()).stringWidth("0"); 
    // Integer division happens before dividing by b. With wAlto=400 and cAlto=16, escala=184
    // pixels per unit of radius.
    escala=((wAlto/2 - cAlto)/b); //para que entra en la pantalla
    orgY=wAlto/2; //alineación y con el lado vertical medio de la pantalla 
    // With the numbers above, orgX=200 and the axes start at orgXX=416.
    orgX=(int)(b*escala)+cAlto; //origen de coordenadas (cirunferencia tangente al lado izquierdo)
    orgXX=2*orgX+cAlto; //coordenadas del origen de coordenadas de los ejes
    escalaX=(wAncho-orgXX-cAlto)/1.0; // el eje r=1.0
    escalaY=(wAlto/2 - cAlto)/3.0; // el eje w (-3, 3)    
  }
  //nuevas condiciones: radio interior y velocidades angulares de los cilindros
  void setNuevo(double a, int wA, int wB) {
    this.a=a;
    // a must stay below 1 because 1-a*a is a divisor. With b=1 these constants give w(a)=wA and
    // w(1)=wB. For example, a=0.5, wA=2, wB=-1 gives cA=-2, cB=-2, w(0.5)=2 and w(1)=-1.
    cA=(2*a*a*b*b*(wB-wA))/(1-a*a);
    cB=(b*wB-a*a*wA)/(1-a*a);
    for(int i=0; i<=LINEAS; i++) {
      double r=a+i*(b-a)/LINEAS;
      w[i]=velocAngular(r); //w en r=1 es lo que se pide
    }
    // Angles restart at zero, so every point begins on the positive x axis.
    t=0.0;
    for(int i=0; i<=LINEAS; i++) angulo[i]=0.0;
    //se borra la gráfica antes de mover (que llama al repaint())
    repaint();
  }

  double velocAngular(double r) { //velocidad angular a distancia r del centro 
    return -cA/(2*r*r)+cB;
  }

  void mover() {
    for(int i=0; i<=LINEAS; i++) {
      // The angle comes from the elapsed time rather than being summed step by step, so each frame
      // depends only on t.
      angulo[i]=w[i]*t;
      // Once any point passes a full turn, the same message the Pausa button sends is posted. The
      // points after it keep last step's angle in this frame.
      if(Math.abs(angulo[i])>2*Math.PI) {
        //suelta un Hilo.putMsg('pausa')
        parent.hilo.putMsg(Hilo.PAUSA);
        break;
      }
    }
    t+=dt;
    repaint(); //borra la pantalla e invoca a update()
  }
  //el parámetro g debe ser gBuffer para que no parpadeé
  void dispositivo(Graphics g) {
    //color de fondo del cilindro exterior
    g.setColor(Color.lightGray);
    //cilindro exterior
    int radio=(int)(escala*1.1); //para que se vean las marcas de referencia
    // The fluid disc drawn next covers this ring, leaving a 0.1 band where the outer marks show.
    // Those marks turn with angulo[LINEAS].
    g.fillOval(orgX-radio, orgY-radio, 2*radio, 2*radio);
    //marcas de referencia en el extremo del cilindro exterior
    g.setColor(Color.black);
    g.drawOval(orgX-radio, orgY-radio, 2*radio, 2*radio);
    for(int i=0; i<8; i++) {
      int x1=orgX+(int)(1.1*escala*Math.cos(angulo[LINEAS]+i*Math.PI/4));
      // Screen y grows downward, so the sine is subtracted to keep counterclockwise positive.
      int y1=orgY-(int)(1.1*escala*Math.sin(angulo[LINEAS]+i*Math.PI/4));
      g.drawLine(orgX, orgY, x1, y1);
    }
    //color del contorno del cilindro exterior
    radio=(int)(escala*b);
    g.setColor(Color.cyan);
    g.fillOval(orgX-radio, orgY-radio, 2*radio, 2*radio);
    g.setColor(Color.black);
    g.drawOval(orgX-radio, orgY-radio, 2*radio, 2*radio);
    
    //color de fondo del cilindro interior
    radio=(int)(escala*a);
    g.setColor(Color.lightGray);
    g.fillOval(orgX-radio, orgY-radio, 2*radio, 2*radio);
    //color del contorno del cilindro interior    
    g.setColor(Color.black);
    g.drawOval(orgX-radio, orgY-radio, 2*radio, 2*radio);
    //marcas de referencia del cilindro interior
    for(int i=0; i<8; i++) {
      int x1=orgX+(int)(a*escala*Math.cos(angulo[0]+i*Math.PI/4));
      int y1=orgY-(int)(a*escala*Math.sin(angulo[0]+i*Math.PI/4));
      g.drawLine(orgX, orgY, x1, y1);
    }
    //centro de los cilindros
    g.fillOval(orgX-2,orgY-2, 4, 4);
    //los puntos que giran a diferente velocidad
    g.setColor(Color.red);
    for(int i=0; i<=LINEAS; i++) {
      double r=a+i*(b-a)/LINEAS;
      int x1=orgX+(int)(r*Math.cos(angulo[i])*escala);
      int y1=orgY-(int)(r*Math.sin(angulo[i])*escala);
      //la bolita roja
      g.fillOval(x1-2,y1-2, 4, 4);
      //el arco recorrido por el punto
      radio=(int)(r*escala);
      // drawArc takes degrees, and a negative extent runs clockwise, so the arc follows the sign
      // of w.
      g.drawArc(orgX-radio, orgY-radio, 2*radio, 2*radio, 0, 
                 (int)(angulo[i]*180/Math.PI));
    }
  }
  //las ordenadas de los puntos del eje w, en función del radio r
  void dibujaEjes(Graphics g) {
    g.setColor(Color.black);
    //eje de abscisas r (de 0 a 1)
    g.drawLine(orgXX-cAncho, orgY, wAncho, orgY);
    g.drawString("r", wAncho-cAncho, orgY);
    for(int i=1; i<=LINEAS; i++) {
      int x1=orgXX+(int)(i*escalaX/LINEAS);
      //marcas
      g.drawLine(x1, orgY+cAncho/2,x1, orgY-cAncho/2);
      // The value is rounded to one decimal so the label reads 0.3 rather than
      // 0.30000000000000004.
      String str=String.valueOf((double)Math.round(i*1.0/LINEAS*10)/10);
      g.drawString(str, x1-g.getFontMetrics().stringWidth(str)/2, orgY+cAlto);    
    }
    //eje de ordenadas w
    g.drawLine(orgXX, 0, orgXX, wAlto);
    g.drawString("w", orgXX+cAncho, cAlto);
    for(double i=-3.0; i<=3; i+=1) {
      int y1=orgY-(int)(i*escalaY);
      g.drawLine(orgXX, y1, orgXX+cAncho, y1);
      String str=String.valueOf(i);
      // Zero is left unlabeled where the r axis crosses.
      if(i!= 0)
        g.drawString(str, orgXX-g.getFontMetrics().stringWidth(str)-cAncho/2, 
                                                          y1+cAlto/2);
      // The loop stops at the top tick, so no minor ticks go past w=3.
      if(i==3) break;
      for(int j=1; j<5; j++) {
        y1=orgY-(int)((i+(double)j/5)*escalaY);
        g.drawLine(orgXX+cAncho/2, y1, orgXX, y1);
      }
    }
    //los valores de w en función de r 
    g.setColor(Color.red);
    int y1=orgY-(int)(w[0]*escalaY); // en r=a
    //velocidad angular curva pequeña que va desde r=a hasta r=1
    int x1=orgXX+(int)(a*escalaX);
    //línea discontinua hasta el eje en r=a
    int y2=y1;
    // Dashes are cAncho/2 long, one every cAncho, drawn downward only, since the inner speed
    // choices run from 0 to 3. The do-while draws at least one dash even when y1 equals orgY.
    do {
      g.drawLine(x1, y2, x1, y2+cAncho/2);
      y2+=cAncho;
    } while (y2<orgY);
    for(double r=a; r<=b; r+=(b-a)/100) {
      int x2=orgXX+(int)(r*escalaX);
      y2=orgY-(int)(velocAngular(r)*escalaY);
      g.drawLine(x1, y1, x2, y2);
      x1=x2;
      y1=y2;
    }
    //velocidad angular en la pared exterior
    y1=orgY-(int)(w[LINEAS]*escalaY); // en r=b
    x1=orgXX+(int)(b*escalaX);
    //línea discontinua hasta el eje en r=b
    y2=y1;
    // The outer speed can be negative, so dashes run toward the axis from either side. w=0 takes
    // the else branch and draws a single dash.
    if(w[LINEAS] > 0) { //arriba del eje
      do {
        g.drawLine(x1, y2, x1, y2+cAncho/2);
        y2+=cAncho;
      } while (y2<orgY);
    }
    else { //abajo del eje
      do {
        g.drawLine(x1, y2, x1, y2-cAncho/2);
        y2-=cAncho;
      } while (y2>orgY);
      
    }
  }

  public void paint(Graphics g) {
    origen(g); //recalcula dimensiones y escalas
    update(g);
  }
  //dibujo con doble buffer
  public void update(Graphics g) {
    Dimension d=getSize();
    // dim is null until the first buffer exists. The gBuffer test comes first, so dim is never
    // read then. The buffer is rebuilt whenever the canvas size changes.
    if ((gBuffer==null)||(d.width!=dim.width)||(d.height!=dim.height)) {
      //crea un nuevo buffer
      dim=d;
      imag=createImage(d.width,d.height);
      gBuffer=imag.getGraphics();
    }
    //se borra el buffer con el color de fondo
    gBuffer.setColor(getBackground());
    // This update does not clear like Canvas's default, so the buffer is cleared here.
    gBuffer.fillRect(0,0,d.width,d.height);
    //ya de lleno, la función que dibuja el contenido
    dispositivo(gBuffer);
    dibujaEjes(gBuffer);
    //dibuja el buffer sobre el Graphic del canvas central
    g.drawImage(imag,0,0,null);
  }
}
