/*
 * Draws a photo background with a dark translucent strip, slides a "Colombia" title and one of
 * four quotes rightward, and eases a large letter from a random spot toward a fixed point.
 * Clicking restarts the slide and advances to the next quote.
 */
import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

public class Processing_11 extends PApplet {

	PImage fondo;

	String colombia[];
	int indice;

	float posX;
	float tiempo;
	
	LetraMovible prueba;

	public void setup() {
		size (1024, 768);
		fondo = loadImage ("Photos_Feb2.jpg");
		smooth();
		// Arreglo de frases relacionadas a Colombia
		colombia = new String[4];
		colombia[0] = "\"El riesgo es que te quieras quedar\"";
		colombia[1] = "\"The only risk is wanting to stay\"";
		colombia[2] = "\"Las mujeres mas hermosas\"";
		colombia[3] = "\"The most beautiful women\"";
		posX = 0;
		indice = 0;
		prueba = new LetraMovible('C', 100, 400);
	}

	public void draw() {
		//Dibuja el fondo de la aplicacion
		tiempo = millis();
		background (fondo);		
		//Dibuja la franja semitransparente inferior
		fill (0, 0, 0, 200);
		noStroke();
		rect (0, height-200, width, 200); 
		// After 200 seconds of running, only the background and strip are drawn, so the text and
		// letter vanish.
		if (tiempo < 200000) {		
				//Texto del título
				PFont fuenteColombia;
				fuenteColombia = loadFont ("NuevaStd-BoldCond-48.vlw");
				textFont (fuenteColombia,80);
				fill (255, 255, 255, 150);
				text ("Colombia", posX, height-140);
				//Texto de la frase
				textFont (fuenteColombia,40);		
				text (colombia[indice], posX+10, height-20);
				//Desplaza el texto hacia la derecha hasta su posicion final
				if (posX<width-500) {
					posX += 10;
				}		
				prueba.moverLetra();
				prueba.pintarLetra();
			} 
		
	}
	
	public void mousePressed() {
		posX = 0;
		indice +=1;		
		// Wraps the quote index back to 0 after the fourth quote.
		if (indice == colombia.length)
			indice = 0;
	}

	class LetraMovible{
		float posXinicial;
		float posYinicial;
		float posXfinal;
		float posYfinal;
		int colorLetra;
		PFont fuenteLetra;
		float tamFuente;
		char letra;

	LetraMovible(char letra, float posXfinal, float posYfinal) {
		// The start point is random within the window, which needs size() to have run first.
		posXinicial = (int)random(width);
		posYinicial = (int)random(height);
		this.posXfinal = posXfinal;
		this.posYfinal = posYfinal;
		colorLetra = color (0, 0, 0);
		fuenteLetra = loadFont ("NuevaStd-BoldCond-48.vlw");
		tamFuente = 300;
		this.letra = letra;
		}

	public void pintarLetra(){		
		fill (colorLetra);
		textFont (fuenteLetra, tamFuente);
		text (letra, posXinicial, posYinicial);
	}

	public void moverLetra () {
		// Each frame covers a quarter of the remaining distance, e.g. x goes 500, 400, 325 toward
		// 100, approaching it without exactly reaching it.
		posXinicial = lerp(posXinicial, posXfinal, 0.25f);
		posYinicial = lerp(posYinicial, posYfinal, 0.25f);
	}



	} //fin class
	

	public static void main(String[] args) {

		PApplet.main(new String[] { "--bgcolor=#FFFFFF",
				"Processing_11", });

	}
}
