/*
 * Holds the fields and price arithmetic shared by every policy kind, leaving equals, toString and
 * clone abstract for subclasses. The annual price is mutable state that agravarSeguro,
 * adicionaClausula and removerClausula each rescale by a percentage, so every result depends on
 * the price left by earlier calls. Clauses live in a TreeMap keyed by clause code, which gives
 * ordered iteration. The parametrised constructor and getClausulas clone each clause, so callers
 * deal in copies.
 */
package rennobex;

import java.io.Serializable;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.TreeMap;

public abstract class Seguro implements Serializable
{
    private String codigo;
    private String titular;
    private double precoAnual;
    private double agravamento;
    private String segurado;
    private GregorianCalendar dataInicio;
    private boolean pago;
    private String formaPagamento;
    /**
     * Package-private so that subclasses in this package, such as Saude.toString, can read it
     * directly without going through the copying getter.
     */
    TreeMap<String, Clausula> clausulas;
    
    
    //construtor por omissao
    public Seguro()
    {
        codigo = "";
        titular = "";
        precoAnual = 0;
        agravamento = 0;
        segurado = "";
        dataInicio = new GregorianCalendar();
        pago = false;
        formaPagamento = "";
        clausulas = new TreeMap<String, Clausula>();
    }
    
    //construtor parametrizado
    public Seguro(String codigo, String titular, double precoAnual, double agravamento, String segurado, GregorianCalendar inicio,
                  boolean p, String forma, TreeMap<String, Clausula> claus)
    {
        this.codigo = codigo;
        this.titular = titular;
        this.precoAnual = precoAnual;
        this.agravamento = agravamento;
        this.segurado = segurado;
        // Clones the caller's calendar so later changes to it do not move this policy's start
        // date.
        this.dataInicio = (GregorianCalendar) inicio.clone();
        this.pago = p;
        this.formaPagamento = forma;
        clausulas = new TreeMap<String, Clausula>();
        
        // claus must not be null. Each clause is cloned, so the policy never holds the caller's
        // Clausula objects.
        for(String s : claus.keySet())
        {
            clausulas.put( s, claus.get(s).clone());
        }
        
    }
    
    //construtor de copia
    public Seguro(Seguro seg)
    {
        codigo = seg.getCodigo();
        titular = seg.getTitular();
        precoAnual = seg.getPrecoAnual();
        agravamento = seg.getAgravamento();
        segurado = seg.getSegurado();
        dataInicio = seg.getDataInicio();
        pago = seg.getPago();
        formaPagamento = seg.getFormaPagamento();
        // getClausulas yields a deep copy, so clause edits on one policy do not show in the other.
        clausulas = seg.getClausulas();
        
    }
    
    public String getCodigo()
    {
        return codigo;
    }
    
    public String getTitular()
    {
        return titular;
    }
    
    public double getPrecoAnual()
    {
        return precoAnual;
    }
    
    public double getAgravamento()
    {
        return agravamento;
    }
    
    public String getSegurado()
    {
        return segurado;
    }
    
    public GregorianCalendar getDataInicio()
    {
        return dataInicio;
    }
    
    public boolean getPago()
    {
        return pago;
    }
    
    public String getFormaPagamento()
    {
        return formaPagamento;
    }
    
    public TreeMap<String, Clausula> getClausulas()
    {
        // Builds a new map holding a clone of each clause, so changing the returned map or its
        // clauses leaves this policy untouched.
        TreeMap<String,Clausula> aux = new TreeMap<String,Clausula>();
        
        for(String s : this.clausulas.keySet())
        {
            aux.put(s, this.clausulas.get(s).clone());
        }
        
        return aux;
    }
    
    public void setCodigo( String codigo )
    {
        this.codigo = codigo;
    }
    
    public void setTitular( String tit)
    {
        this.titular = tit;
    }
    
    public void setPrecoAnual( double preco )
    {
        this.precoAnual = preco;
    }
    
    public void setAgravamento(double agravamento)
    {
        this.agravamento = agravamento;
    }
    
    public void setSegurado( String segurado )
    {
        this.segurado = segurado;
    }
    
    public void setDataInicio( GregorianCalendar cal ) 
    {
        this.dataInicio = cal;
    }
    
    public void setPago( boolean b )
    {
        this.pago = b;
    }
    
    public void setFormaPagamento( String s )
    {
        this.formaPagamento = s;
    }
    
    public void setClausulas( Map<String,Clausula> claus )
    {
        // The argument must really be a TreeMap, or the cast throws ClassCastException. The map is
        // stored as given, not copied.
        this.clausulas = (TreeMap<String,Clausula>) claus;
    }
    
    public void agravarSeguro()
    {
        // Raises the price by agravamento percent: 1000 with 3.2 gives 1000 + 1000*0.032 = 1032.
        // Each call compounds, so two calls give 1065.024.
        this.precoAnual = this.getPrecoAnual() + this.getPrecoAnual()* ( this.getAgravamento()*(0.01));
    }
    
    public void adicionaClausula( Clausula c )
    {
        // A code that is already present is replaced, but the price below is still raised again.
        this.clausulas.put(c.getCodigo(), c.clone());
        double acres = c.getAcrescento();
        // Raises the price by the clause's percentage, so 1000 with a 2.1 clause becomes 1021.
        this.setPrecoAnual(this.getPrecoAnual() + this.getPrecoAnual()*(acres*0.01));
    }
    
    public void removerClausula( String codCla )
    {
        double acres = this.clausulas.get(codCla).getAcrescento();
        // Dividing by (1 + acres/100) undoes the matching multiplication, so 1021/1.021 returns
        // 1000, apart from floating-point rounding. The code must be present; otherwise get
        // returns null and the call throws NullPointerException before either the price or the map
        // changes.
        this.setPrecoAnual(this.getPrecoAnual()/(1 + acres*0.01));
        this.clausulas.remove(codCla);
    }

    @Override
    public abstract boolean equals(Object s);
    
    @Override
    public abstract String toString();
    
    @Override
    public abstract Seguro clone();
    
}
