/*
 * Models a health policy by adding the holder's age and a medical-condition note to the common
 * fields kept by Seguro. Every constructor ends up in Seguro's parametrised constructor, which
 * clones the start date and each clause, so a Saude built from another one, or by clone(), never
 * shares those objects with its source. equals, toString and clone read state through Seguro's
 * getters, except that toString walks the inherited clausulas map directly.
 */
package rennobex;

import java.io.Serializable;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TreeMap;

public class Saude extends Seguro implements Serializable 
{
    private int idadeTitular;
    private String condicaoMedica;
    
    //construtor por omissao
    public Saude() 
    {
        // Default state: empty strings and zero age, with Seguro supplying a current-date calendar
        // and an empty clause map.
        super();
        idadeTitular = 0;
        condicaoMedica = "";
    }
    
    //construtor parametrizado
    public Saude( String cod, String tit, double precoAnual, double agrav, String seg,
                       GregorianCalendar data, boolean pago, String forma, TreeMap<String,Clausula> claus, int idd, String condicao )
    {
        super(cod, tit, precoAnual, agrav, seg, data, pago, forma, claus);
        idadeTitular = idd;
        condicaoMedica = condicao;
    }
    
    //construtor de copia
    public Saude( Saude vp ) 
    {
        // getClausulas already returns deep copies, and the super constructor clones each clause
        // again, so the new object owns its own clause objects.
        super(vp.getCodigo(), vp.getTitular(), vp.getPrecoAnual(), vp.getAgravamento(), vp.getSegurado(), vp.getDataInicio(), vp.getPago(), vp.getFormaPagamento(), vp.getClausulas() );
        idadeTitular = vp.getIdade();
        condicaoMedica = vp.getCondicao();
    }
    
    public int getIdade()
    {
        return idadeTitular;
    }
    
    public String getCondicao()
    {
        // Returns a fresh String with the same characters, so callers must compare it with equals,
        // not ==.
        return new String(condicaoMedica);
    }
    
    @Override
    public boolean equals(Object VP)
    {
        if(this == VP) return true;
        if(VP == null) return false;
        // Uses getClass rather than instanceof, so an instance of any subclass never equals a
        // plain Saude, and the check stays symmetric.
        if(this.getClass() != VP.getClass()) return false;
        
        Saude vepe = (Saude)VP;
        
        // Prices and surcharge are compared with ==, so 4.9 and a recomputed 4.9000000001 count as
        // different. The clause map takes no part in the comparison.
        return ( vepe.getAgravamento() == this.getAgravamento() &&
                 vepe.getCodigo().equals(this.getCodigo()) &&
                 vepe.getPrecoAnual() == this.getPrecoAnual() &&
                 vepe.getSegurado().equals(this.getSegurado()) &&
                 vepe.getTitular().equals(this.getTitular()) &&
                 vepe.getIdade() == this.getIdade() &&
                 vepe.getCondicao().equals(this.getCondicao()) &&
                 vepe.getPago() == this.getPago() &&
                 vepe.getDataInicio().equals(this.getDataInicio()) &&
                 vepe.getFormaPagamento().equals(this.getFormaPagamento()) );
                 
        
    }
    
    @Override
    public String toString()
    {
        StringBuilder str = new StringBuilder();
        str.append("\n\t----Seguro Para Saude----");
        str.append("\nCodigo do Seguro: "); str.append(this.getCodigo());
        str.append("\nCodigo do Titular do Seguro: "); str.append(this.getTitular());
        str.append("\nPreco Anual: "); str.append(this.getPrecoAnual());
        // The surcharge is a percentage, since agravarSeguro multiplies it by 0.01, so 3.2 prints
        // as "3.2 %".
        str.append("\nAgravamento: "); str.append(this.getAgravamento());str.append(" %");
        str.append("\nDescricao do Segurado: "); str.append(this.getSegurado());
        str.append("\nIdade do Segurado: "); str.append(this.getIdade());
        str.append("\nCondicao do Segurado | Obs: "); str.append(this.getCondicao());
        // Converts through epoch milliseconds so the date prints in Date.toString form, in the
        // default time zone.
        Date d = new Date(this.getDataInicio().getTimeInMillis());
        str.append("\nData de Inicio: "); str.append(d.toString());
        str.append("\nPago: "); str.append(this.getPago());
        str.append("\nForma de Pagamento: "); str.append(this.getFormaPagamento());
        str.append("\n\tClausulas: ");
        
        // Walks the TreeMap values in ascending clause-code order, one clause per tab-indented
        // line.
        for(Clausula c : clausulas.values())
        {
            str.append("\n\t");
            str.append(c.toString());
        }
        str.append("\n\t---------------------------------------------------------");
        
        return str.toString();
    }
    
    @Override
    public Seguro clone()
    {
        // Goes through the parametrised constructor so the copy gets its own start date and clause
        // clones. The result is typed as Seguro to match the abstract declaration.
        return new Saude( this.getCodigo(), this.getTitular(), this.getPrecoAnual(), this.getAgravamento(), this.getSegurado(), this.getDataInicio(),
                          this.getPago(), this.getFormaPagamento(), this.getClausulas(), this.getIdade(), this.getCondicao() );
    }
}
