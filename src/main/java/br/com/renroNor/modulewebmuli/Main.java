/*
 * Inflates the start layout and wires its one button to start Tela_Dividida, using an Intent that
 * carries no extras or flags.
 */
package br.com.renroNor.modulewebmuli;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;

/**
 * The app's initial page: one button that opens the split screen (Tela_Dividida).
 */
public class Main extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Declared final so the anonymous listener below can capture it; it is created once here
        // and reused on every tap.
        final Intent it = new Intent(this, Tela_Dividida.class);

        final Button dividir = (Button) findViewById(R.id.dividir); //Botão que abre a tela dividida
        dividir.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {startActivity(it);}
        });
    }
}
